/*
 * Shows one pager page of withdrawal records for the type passed to newInstance, with
 * pull-to-refresh and load-more from SmartRefreshLayout. Both gestures call getList, which sets
 * the page number and records in mIsLoadMore which kind of request is out. The presenter later
 * calls onGetList, which reads that flag to either replace or extend mDatas and to close the
 * matching refresh or load-more state. mDatas is the very list the adapter draws, so each change
 * to it is followed by a notify call.
 */
package com.lanvatra.ddzx.ui.withdrawrecord;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.WithdrawalRecordBean;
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

public class WithdrawRecordFragment extends BaseMvpFragment<WithdrawRecordPresenter, WithdrawRecordModel> implements WithdrawRecordContract.IView {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    // 类型
    public int mType;
    // 数据源
    public List<WithdrawalRecordBean.ListBean> mDatas = new ArrayList<>();
    public WithdrawRecordAdapter mAdapter;
    // 是否加载更多
    public boolean mIsLoadMore;

    /**
     * The type travels in the arguments Bundle so it survives fragment recreation; initData reads
     * it back.
     */
    public static WithdrawRecordFragment newInstance(int type) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // 初始化SmartRefreshLayout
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
        // 初始化RecyclerView
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments, mType stays 0 and no automatic load starts. autoRefresh fires the
        // refresh listener, so the first page is fetched through getList(false).
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mSrl.autoRefresh();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new WithdrawRecordAdapter(mDatas);
        // 设置空布局
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_my, mRv, false);
        mAdapter.setEmptyView(emptyView);
        // 设置监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position beyond the list, then opens the record's jump path in
                // the common web page titled withdraw_detail.
                if (ListUtils.notEmpty(mDatas)&& mDatas.size() > position) {
                    String url = mDatas.get(position).getJumpPath();
                    ActivityManagers.startCommonWeb(mActivity,1001,getString(R.string.withdraw_detail),url);
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }


    /**
     * 获取列表
     *
     * @param isLoadMore 是否分页加载
     */
    private void getList(boolean isLoadMore) {
        // Set before the presenter is called, because onGetList uses it to choose between
        // appending and replacing.
        mIsLoadMore = isLoadMore;
        // With no presenter, the spinner is closed as failed straight away and mPage is left
        // untouched.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (isLoadMore) {
            // Refresh is turned off while a page loads, so a pull cannot reset mPage mid-request.
            // onGetList turns it back on in every load-more outcome.
            mPage++;
            mSrl.setEnableRefresh(false);
        } else {
            // A refresh always restarts at page 1, even after pages up to 3 were loaded.
            mPage = 1;
        }
        mPresenter.getList(mType, mPage, mPerPage);
    }

    @Override
    public void onGetList(boolean isSuccess, List<WithdrawalRecordBean.ListBean> beans) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(beans)) {
                    mSrl.finishLoadMore(true);
                    // New rows start after any header views and the existing records. With no
                    // headers and 20 records, 10 new ones go in at positions 20 to 29.
                    int posStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int count = beans.size();
                    mDatas.addAll(beans);
                    mAdapter.notifyItemRangeInserted(posStart, count);
                } else {
                    // An empty or null page is taken as the end of the list, and mPage keeps its
                    // incremented value.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(true);
                // A refresh replaces the list even when the response is empty, which lets the
                // adapter's empty view show.
                mDatas.clear();
                if (ListUtils.notEmpty(beans)) {
                    mDatas.addAll(beans);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // This undoes the increment from getList, so the next load-more retries the same
                // page: a failed request for page 3 leaves mPage at 2.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_withdraw_record;
    }
}
