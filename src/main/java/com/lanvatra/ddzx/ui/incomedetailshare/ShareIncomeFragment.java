/*
 * Shows the paged share-income list in a SmartRefreshLayout around a RecyclerView. initView wires
 * pull-to-refresh and load-more to getList, and initData reads "from" and starts the first load.
 * ShareIncomePresenter answers through onGetList, which appends a page or replaces the list.
 * mIsLoadMore, set by getList and read by onGetList, decides which of the two happens; the
 * inherited mPage rises on load-more and is rolled back on failure. Tapping a row opens its
 * article through ActivityManagers.
 */
package com.lanvatra.ddzx.ui.incomedetailshare;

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

public class ShareIncomeFragment extends BaseMvpFragment<ShareIncomePresenter, ShareIncomeModel>
        implements ShareIncomeContract.IView {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    public ShareIncomeAdapter mAdapter;
    /**
     * The adapter and its click listener work on this same list object, so positions from the
     * adapter index straight into it.
     */
    public List<ShareIncomeBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds the kind of the most recent request; onGetList reads it to choose between appending
     * and replacing.
     */
    public boolean mIsLoadMore;
    public int mFrom;

    /**
     * Stores the source code under "from"; initData reads it back, and it decides whether
     * pull-to-refresh is allowed.
     */
    public static ShareIncomeFragment newInstance(int from) {
        ShareIncomeFragment shareIncomeFragment = new ShareIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        shareIncomeFragment.setArguments(bundle);
        return shareIncomeFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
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
        // Without arguments, nothing is loaded at start and mFrom stays 0; only refresh() or a
        // gesture will then call getList.
        if (getArguments() != null) {
            mFrom = getArguments().getInt("from");
            // pull-to-refresh is only enabled for the 1001 source
            if (mFrom == 1001) {
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.setEnableRefresh(false);
            }
            getList(false);
        }
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_income_detail_page;
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager =
                new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new ShareIncomeAdapter(mDatas);
        View view = getLayoutInflater().inflate(R.layout.empty_view_income_detail_page, mRv, false);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check keeps a position outside the current list from causing an index
                // error. The article is opened with a fixed first argument of 1, the row's article
                // id and its jump path.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    ActivityManagers.startNewsDetail(mActivity, 1, mDatas.get(position).getArticleId(), mDatas.get(position).getArticleJumpPath());
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    public void refresh() {
        // mRv is null before the views are bound or after unbind, so a call from outside at those
        // times does nothing.
        if (mRv == null) {
            return;
        }
        mRv.scrollToPosition(0);
        getList(false);
    }

    private void getList(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter, the pending gesture is finished as failed so the spinner stops; mPage
        // is left unchanged.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }

        if (isLoadMore) {
            mPage++;
            // Refresh is turned off while the next page loads, which keeps a pull from resetting
            // mPage to 1 mid-request; onGetList turns it back on only for from 1001.
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }
        // Passes type 4 with the current page and page size to ShareIncomePresenter.getList, which
        // calls back onGetList.
        mPresenter.getList(4, mPage, mPerPage);
    }

    @Override
    public void onGetList(boolean isSuccess, List<ShareIncomeBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mSrl.finishLoadMore(true);
                    // The start position must be read before addAll. For example, with 15 rows
                    // shown, no header and 15 new rows, the call is notifyItemRangeInserted(15,
                    // 15).
                    int headerCount = mAdapter.getHeaderLayoutCount();
                    int start = mDatas.size() + headerCount;
                    int count = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(start, count);
                } else {
                    // A null or empty page marks the end of the data and keeps mPage at the page
                    // just requested.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                if (mFrom == 1001) {
                    mSrl.setEnableRefresh(true);
                }
            } else {
                mSrl.finishRefresh(true);
                // A refresh replaces everything: the list is cleared first, so a null answer, as
                // the presenter sends when the data is missing, leaves no rows and shows the empty
                // view.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                // For example, if page 4 fails, mPage drops back to 3, and the next load-more asks
                // for page 4 again.
                mSrl.finishLoadMore(false);
                // roll back the page that failed to load
                mPage--;
                if (mFrom == 1001) {
                    mSrl.setEnableRefresh(true);
                }
            } else {
                // A failed refresh keeps the rows already shown.
                mSrl.finishRefresh(false);
            }
        }
    }
}
