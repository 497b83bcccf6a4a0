/*
 * Shows a paged list of contribution income entries with pull-to-refresh and load-more. Both
 * gestures and outside refreshes go through getList, which records the request kind in
 * mIsLoadMore, moves the page counter and asks the presenter. onGetList reads that flag back to
 * either replace or append, and to close the matching indicator. The from argument decides whether
 * pull-to-refresh is available. Refresh is switched off while a load-more is pending and is
 * switched back on only for that same value.
 */
package com.lanvatra.ddzx.ui.incomedetailcontribution;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.AccountDetailBean;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailContract;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailModel;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailPresenter;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContributionIncomeFragment extends BaseMvpFragment<IncomeDetailPresenter, IncomeDetailModel> implements IncomeDetailContract.IView {

    private static final String ARG_FROM = "from";

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    public int mFrom;
    public List<AccountDetailBean.ListBean> mDatas = new ArrayList<>();
    public ContributionIncomeAdapter mAdapter;
    /**
     * Kind of the latest request; onGetList relies on it because its callback does not say which
     * kind of request it answers.
     */
    public boolean mIsLoadMore;

    public static ContributionIncomeFragment newInstance(int from) {
        ContributionIncomeFragment fragment = new ContributionIncomeFragment();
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
            // Only 1001 allows pull-to-refresh; any other value, including the 0 that getInt
            // returns when the key is absent, disables it.
            if (mFrom == 1001) {
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.setEnableRefresh(false);
            }
            // The first page is requested directly, without the refresh animation; without
            // arguments nothing is loaded.
            getList(false);
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new ContributionIncomeAdapter(mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_income_detail_page, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Does nothing until the views are bound; it scrolls to the top so that the replaced first
     * page is what is in view.
     */
    public void refresh() {
        if (mRv != null) {
            mRv.scrollToPosition(0);
            getList(false);
        }
    }

    private void getList(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter no response will arrive, so the started indicator is closed as failed
        // at once.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (isLoadMore) {
            // Refresh is disabled so a pull cannot reset the page to 1 while the append is
            // pending.
            mPage++;
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }

        mPresenter.getList(102, mPage, mPerPage);
    }

    @Override
    public void onGetList(boolean isSuccess, List<AccountDetailBean.ListBean> dataList) {
        if (isSuccess) {
            if (mIsLoadMore) { // 加载更多
                if (ListUtils.notEmpty(dataList)) {
                    mSrl.finishLoadMore(true);
                    // The insert position counts header rows ahead of the data: with 1 header and
                    // 20 items, 10 new items are announced at position 21 with count 10.
                    int oldSize = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int addSize = dataList.size();
                    mDatas.addAll(dataList);
                    mAdapter.notifyItemRangeInserted(oldSize, addSize);
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                if (mFrom == 1001) {
                    mSrl.setEnableRefresh(true);
                }
            } else {        // 下拉刷新
                mSrl.finishRefresh(true);
                // A refresh replaces everything; a null or empty result leaves the list empty, and
                // the adapter shows its empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(dataList)) {
                    mDatas.addAll(dataList);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Undoing the increment makes the next load-more ask for the same page: from page
                // 2, a failed request for page 3 leaves mPage at 2.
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
