/*
 * Shows a paged list of in-time share income entries with pull-to-refresh and load-more, and opens
 * the matching article when a row is tapped. Gestures and outside refreshes go through getList,
 * which records the request kind, moves the page counter and calls the presenter. onGetList reads
 * that kind back to append or replace, and to close the right indicator. When from is 1001, the
 * first load starts through autoRefresh and so reaches getList via the refresh listener with the
 * animation showing. For any other value, refresh is disabled and the first page is requested
 * directly.
 */
package com.lanvatra.ddzx.ui.incomedetailintime;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.ShareIncomeBean;
import com.lanvatra.ddzx.ui.incomedetailshare.ShareIncomeContract;
import com.lanvatra.ddzx.ui.incomedetailshare.ShareIncomeModel;
import com.lanvatra.ddzx.ui.incomedetailshare.ShareIncomePresenter;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IntimeIncomeFragment extends BaseMvpFragment<ShareIncomePresenter, ShareIncomeModel> implements ShareIncomeContract.IView {

    private static final String ARG_FROM = "from";

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    public int mFrom;
    public List<ShareIncomeBean.ListBean> mDatas = new ArrayList<>();
    public IntimeIncomeAdapter mAdapter;
    /**
     * Set by each getList call and read by onGetList to tell an append from a replace.
     */
    public boolean mIsLoadMore;

    public static IntimeIncomeFragment newInstance(int from) {
        IntimeIncomeFragment fragment = new IntimeIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_income_detail_page;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                getList(false);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(true);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            mFrom = getArguments().getInt(ARG_FROM);
            if (mFrom == 1001) {
                mSrl.setEnableRefresh(true);
                // autoRefresh shows the refresh header and fires the listener set in initView,
                // which requests page 1.
                mSrl.autoRefresh();
            } else {
                mSrl.setEnableRefresh(false);
                getList(false);
            }
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new IntimeIncomeAdapter(mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_income_detail_page, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is checked against the list so a click on a row whose data has since
                // been replaced or cleared does nothing.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    // The constant 1 is passed through together with the tapped entry's article id
                    // and jump path.
                    ActivityManagers.startNewsDetail(mActivity, 1, mDatas.get(position).getArticleId(), mDatas.get(position).getArticleJumpPath());
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    public void refresh() {
        if (mRv != null) {
            mRv.scrollToPosition(0);
            getList(false);
        }
    }

    private void getList(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // No presenter means no callback, so the started indicator is closed as failed
        // immediately.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (isLoadMore) {
            // Refresh stays off until onGetList answers, so a pull cannot reset mPage to 1 while
            // this page is pending.
            mPage++;
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }

        mPresenter.getList(3, mPage, mPerPage);
    }

    @Override
    public void onGetList(boolean isSuccess, List<ShareIncomeBean.ListBean> dataList) {
        if (isSuccess) {
            if (mIsLoadMore) { // 加载更多
                if (ListUtils.notEmpty(dataList)) {
                    mSrl.finishLoadMore(true);
                    // Header rows come before the data: with no header and 15 items, 15 more are
                    // announced as inserted from position 15.
                    int oldSize = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int addSize = dataList.size();
                    mDatas.addAll(dataList);
                    mAdapter.notifyItemRangeInserted(oldSize, addSize);
                } else {
                    // A successful but empty page marks the end, and load-more switches to its
                    // no-more-data state.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                if (mFrom == 1001) {
                    mSrl.setEnableRefresh(true);
                }
            } else {        // 下拉刷新
                mSrl.finishRefresh(true);
                // A null or empty refresh result clears the list, and the adapter then shows its
                // empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(dataList)) {
                    mDatas.addAll(dataList);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // The page goes back so a retry fetches the same page instead of skipping it.
                mPage--;
                if (mFrom == 1001) {
                    mSrl.setEnableRefresh(true);
                }
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }
}
