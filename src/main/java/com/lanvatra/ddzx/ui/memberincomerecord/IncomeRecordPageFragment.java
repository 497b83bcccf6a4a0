/*
 * Shows one income-record page: a header with today, yesterday and last-30-days totals above a
 * list with pull-to-refresh and load-more. The page type from the arguments picks the header
 * labels and goes with every request. getIncomeRecord stores which mode started a request (initial
 * load, refresh or load-more) and sets the page number. onGetIncome and onGetIncomeRecord then
 * read those flags to replace or append rows and to end the matching loading UI. initData writes
 * to header views that are found in initView, so initView must run first.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.IncomeRecordBean;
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
 * 收（预）入记录页面
 */
public class IncomeRecordPageFragment extends BaseMvpFragment<IncomeRecordPagePresenter, IncomeRecordPageModel> implements IncomeRecordPageContract.IView {

    //页面类型：1=贡献、2=邀请
    public int mPageType;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    public IncomeRecordPageAdapter mAdapter;
    public List<IncomeRecordBean.ListBean> mDatas = new ArrayList<>();
    /**
     * These flags describe the request in flight. They are overwritten by each call to
     * getIncomeRecord and read when its result arrives.
     */
    public boolean mIsShowLoadingDialog;
    public boolean mIsPullToRefresh;
    public boolean mIsLoadMore;
    /**
     * These views live in the list header, not the fragment layout, so ButterKnife does not bind
     * them; initHeaderView finds them.
     */
    public TextView mTvToday, mTvTodayAmount, mTvYesterday, mTvYesterdayAmount, mTvLast30Days, mTvLast30DaysAmount;

    /**
     * 创建实例
     */
    public static IncomeRecordPageFragment newInstance(int pageType) {
        IncomeRecordPageFragment fragment = new IncomeRecordPageFragment();
        Bundle bundle = new Bundle();
        // initData reads this key back to get the page type.
        bundle.putInt("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_income_record_page;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 without the loading dialog.
                getIncomeRecord(false, true, false);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getIncomeRecord(false, false, true);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments, the page type stays 0, no labels are set and no request is made.
        if (getArguments() != null) {
            mPageType = getArguments().getInt("page_type");
            //设置textView
            mTvToday.setText(mPageType == 1 ? R.string.income_record_page_contribution_today : R.string.income_record_page_invite_today);
            mTvYesterday.setText(mPageType == 1 ? R.string.income_record_page_contribution_yesterday : R.string.income_record_page_invite_yesterday);
            mTvLast30Days.setText(mPageType == 1 ? R.string.income_record_page_contribution_last30days : R.string.income_record_page_invite_last30days);
            // The first load shows the dialog and starts from page 1.
            getIncomeRecord(true, false, false);
        }
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        //设置adapter
        mAdapter = new IncomeRecordPageAdapter(mDatas);
        //添加headerView
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_income_record_header, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);
        //添加emptyView
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_income_record_page, mRv, false);
        mAdapter.setEmptyView(emptyView);
        // Keeps the header visible when the list is empty, so the totals still show above the
        // empty view.
        mAdapter.setHeaderAndEmpty(true);

        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headerView) {
        mTvToday = headerView.findViewById(R.id.tv_income_record_today);
        mTvTodayAmount = headerView.findViewById(R.id.tv_income_record_today_amount);
        mTvYesterday = headerView.findViewById(R.id.tv_income_record_yesterday);
        mTvYesterdayAmount = headerView.findViewById(R.id.tv_income_record_yesterday_amount);
        mTvLast30Days = headerView.findViewById(R.id.tv_income_record_last30days);
        mTvLast30DaysAmount = headerView.findViewById(R.id.tv_income_record_last30days_amount);
        // Only the 30-day amount gets a zero placeholder before data arrives.
        mTvLast30DaysAmount.setText(getString(R.string.income_record_placeholder_last30days_amount, getString(R.string.zero_amount)));
    }

    /**
     * @param isShowLoadingDialog 是否显示LoadingDialog
     * @param isPullToRefresh     是否是下拉刷新
     * @param isLoadMore          是否是加载更多
     */
    private void getIncomeRecord(boolean isShowLoadingDialog, boolean isPullToRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsPullToRefresh = isPullToRefresh;
        mIsLoadMore = isLoadMore;
        // With no presenter, any running refresh or load-more animation is ended as failed so it
        // does not spin forever.
        if (mPresenter == null) {
            if (isPullToRefresh) {
                mSrl.finishRefresh(false);
            }
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            }
            return;
        }
        if (isShowLoadingDialog) {
            mPage = 1;
            showLoadingDialog();
        }
        if (isPullToRefresh) {
            mPage = 1;
        }
        if (isLoadMore) {
            // The page advances before the request. On failure onGetIncomeRecord steps it back, so
            // a retry asks for the same page. For example, 2 becomes 3, then falls back to 2 on
            // error.
            mPage++;
            mSrl.setEnableRefresh(false);//加载更多时禁用下拉刷新
        }
        mPresenter.getIncomeRecord(mPage, mPerPage, mPageType);
    }

    @Override
    public void onGetIncome(IncomeRecordBean bean) {
        // The presenter calls this on every successful response, load-more included, so the header
        // totals refresh each time. Empty values show as zero.
        mTvTodayAmount.setText(getString(R.string.placeholder_yuan, StringUtils.notEmpty(bean.getTodayMoney()) ? bean.getTodayMoney() : getString(R.string.zero_amount)));
        mTvYesterdayAmount.setText(getString(R.string.placeholder_yuan, StringUtils.notEmpty(bean.getYesterdayMoney()) ? bean.getYesterdayMoney() : getString(R.string.zero_amount)));
        mTvLast30DaysAmount.setText(getString(R.string.income_record_placeholder_last30days_amount, StringUtils.notEmpty(bean.getThirtyDaysTotalMoney()) ? bean.getThirtyDaysTotalMoney() : getString(R.string.zero_amount)));
    }

    @Override
    public void onGetIncomeRecord(boolean isRequestSuccess, List<IncomeRecordBean.ListBean> datas) {
        if (isRequestSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    mSrl.finishLoadMore(true);
                    // New rows start after the headers and the existing rows. For example, 1
                    // header and 20 rows gives an insert at position 21.
                    int start = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int count = datas.size();
                    mDatas.addAll(datas);
                    mAdapter.notifyItemRangeInserted(start, count);
                } else {
                    // An empty load-more page marks the end of the list in the refresh layout.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                // Refresh is turned back on whether or not rows were added.
                mSrl.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog)
                    hideLoadingDialog();
                if (mIsPullToRefresh) {
                    mSrl.finishRefresh(true);
                }
                // An initial load or refresh replaces all rows. A null or empty result leaves the
                // list cleared, so the empty view shows.
                mDatas.clear();
                if (ListUtils.notEmpty(datas)) {
                    mDatas.addAll(datas);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure, only the UI of the mode that started the request is ended, and existing
            // rows are kept.
            if (mIsShowLoadingDialog)
                hideLoadingDialog();
            if (mIsPullToRefresh)
                mSrl.finishRefresh(false);
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                mPage--;
                mSrl.setEnableRefresh(true);//恢复下拉刷新
            }
        }
    }
}
