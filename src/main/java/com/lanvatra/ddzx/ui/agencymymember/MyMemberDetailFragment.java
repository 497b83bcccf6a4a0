/*
 * Shows one tab of a paged member list together with two summary totals, loading pages through the
 * presenter and adding or replacing rows as they arrive. A pull-to-refresh or the automatic
 * refresh in initData asks for page 1, and a pull-up asks for the next page. Both go through
 * getMyMemberLists, which records in mIsLoadMore which kind of request is in flight and updates
 * the inherited mPage counter. The presenter answers with onGetMyMemberTotal, which fills the
 * header counts, and onGetMyMemberDetail, which reads mIsLoadMore to decide whether to append rows
 * or replace them.
 */
package com.lanvatra.ddzx.ui.agencymymember;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.ui.agencymemberlist.MemberListAdapter;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的直属成员
 */
public class MyMemberDetailFragment extends BaseMvpFragment<MyMemberDetailPresenter, MyMemberDetailModel>
        implements MyMemberDetailContract.IView {

    @BindView(R.id.tv_my_member_detail_total_member)
    public TextView mTvTotalMember;
    @BindView(R.id.tv_my_member_detail_total_effer)
    public TextView mTvTotalEffer;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    /**
     * The adapter is built on this list, so rows change by editing this list and then calling one
     * of the adapter's notify methods.
     */
    public List<MemberListBean.ListBean> mDatas = new ArrayList<>();
    public MemberListAdapter mAdapter;
    public String mTabId;

    //分页
    public boolean mIsLoadMore;    //标识是否为加载更多

    /**
     * The id is stored under the key "mTabId", and initData reads it back with the same key, so
     * the two strings must stay the same.
     */
    public static MyMemberDetailFragment newInstance(String id) {
        MyMemberDetailFragment fragment = new MyMemberDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mTabId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Pull-down asks for page 1 and replaces the list.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getMyMemberLists(true, false);
            }
        });
        // Pull-up asks for the next page and appends to the list.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMyMemberLists(false, true);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            mTabId = getArguments().getString("mTabId");
            // autoRefresh starts the refresh listener set in initView, so the first page for this
            // tab loads without a gesture. Without arguments, mTabId stays null and nothing loads.
            mSrl.autoRefresh();
        }
    }

    private void initRecyclerView() {
        mRv.setLayoutManager(new WrapLinearLayoutManager(mActivity));
        mAdapter = new MemberListAdapter(mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Turns the tapped row's member id into a String by concatenating it with an empty
                // string before opening the detail screen.
                ActivityManagers.startAgencyApprenticeDetail(getContext(), "" + mDatas.get(position).getMemberId());
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_my_memeber_detail;
    }

    /**
     * 获取我的会员列表
     *
     * @param isRefresh  是否刷新
     * @param isLoadMore 是否加载更多
     */
    private void getMyMemberLists(boolean isRefresh, boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter no reply will ever arrive, so the running indicator is closed as
        // failed here; otherwise it would keep spinning.
        if (mPresenter == null) {
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            }
            return;
        }
        if (isRefresh) {
            // A refresh always starts again from the first page.
            mPage = 1;
        }
        if (isLoadMore) {
            // Moves the counter forward before the request; for example, page 1 becomes 2. If the
            // request fails, the callback moves it back.
            mPage++;
            // Stops a pull-down from resetting mPage and mIsLoadMore while the next page is still
            // loading. Every load-more outcome turns refresh back on.
            mSrl.setEnableRefresh(false);
        }
        if (mPresenter == null) return;
        mPresenter.getMyMemberDetail(mTabId, mPage);
    }

    @Override
    public void onGetMyMemberDetail(boolean isSuccess, List<MemberListBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                //加载更多
                if (ListUtils.notEmpty(list)) {
                    mSrl.finishLoadMore(true);
                    // New rows start after any headers and the rows already shown. With 0 headers
                    // and 20 rows, a page of 10 is inserted from position 20 with a count of 10.
                    int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);  //带动画
                } else {
                    // An empty or null page means the end of the data, so further load-more
                    // requests are closed off.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                if (mSrl != null) {
                    mSrl.setEnableRefresh(true);
                }
            } else {
                //刷新
                if (mSrl != null) {
                    mSrl.finishRefresh(true);
                }
                // The old rows are removed even when the new list is null or empty, so a refresh
                // that returns nothing shows the empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Takes back the increment made before the request, so retrying asks for the same
                // page again; for example, 2 goes back to 1, and the next pull-up asks for 2
                // again.
                mPage--;
                if (mSrl != null) {
                    mSrl.setEnableRefresh(true);
                }
            } else {
                if (mSrl != null) {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }

    @Override
    public void onGetMyMemberTotal(MemberListBean total) {
        // Both totals are shown as text. If the text form is empty, the "zero" string resource is
        // used instead. The second total passes through Html.fromHtml so that markup in its format
        // string is rendered.
        String memberTotal = String.valueOf(total.getMemberTotal());
        String efferUvTotal = String.valueOf(total.getEfferUvTotal());
        mTvTotalMember.setText(getString(R.string.team_agency_placeholder_tab_info_member_numbers, !StringUtils.notEmpty(memberTotal) ? getString(R.string.zero) : memberTotal));
        mTvTotalEffer.setText(Html.fromHtml(getString(R.string.team_agency_placeholder_tab_info_contribution_times_red, !StringUtils.notEmpty(efferUvTotal) ? getString(R.string.zero) : efferUvTotal)));
    }
}
