/*
 * Shows the paged upload-history list with pull-to-refresh and load-more. A refresh or load-more
 * gesture calls getList, which sets mPage and asks the presenter; the presenter answers through
 * onGetList, which updates mDatas, the list the adapter reads, and closes the refresh or load-more
 * state. mIsLoadMore carries the mode of the last request across that round trip. An EventBus
 * message of type 116 also triggers a refresh, and a type 108 message is posted when the fragment
 * is destroyed.
 */
package com.lanvatra.ddzx.ui.articleuploadhistory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.UploadHistoryBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class UploadHistoryFragment extends BaseMvpFragment<UploadHistoryPresenter, UploadHistoryModel> implements UploadHistoryContract.IView {

    public static UploadHistoryFragment newInstance() {
        return new UploadHistoryFragment();
    }

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    /**
     * Shared with the adapter as its data list, so every change here must be followed by a notify
     * call on mAdapter.
     */
    public List<UploadHistoryBean.ListBean> mDatas = new ArrayList<>();
    public UploadHistoryAdapter mAdapter;

    public boolean mIsLoadMore;  //是否正在进行加载更多操作

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_upload_history;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // Posted before unregistering, so this fragment's own handler also receives it and ignores
        // it.
        EventBusUtils.post(new MessageEvent(108));  //离开上传历史页面时发送通知
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        if (event.getType() == 116) {  //收到该通知时刷新历史页面
            getList(false);
        }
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

    private void initRecyclerView() {
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new UploadHistoryAdapter(mDatas);

        // Inflated with mRv as parent only for layout parameters; the adapter shows it while the
        // list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_upload_history, mRv, false);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a click position from indexing past the end of mDatas.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    if (mDatas.get(position).getStatus() == 2) //状态为2时跳转到详情页
                        ActivityManagers.startNewsDetail(mActivity, 1,
                                mDatas.get(position).getId(), mDatas.get(position).getJumpUrl());
                    else  //其他状态则toast提示原因
                        showToast(mDatas.get(position).getReason());
                }
            }
        });

        mRv.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh plays the refresh animation and fires the refresh listener, which loads page
        // 1.
        mSrl.autoRefresh();
    }

    /**
     * mPage and mPerPage come from the base fragment; for example with mPage at 3, a load-more
     * requests page 4, and a failed load-more sets it back to 3 in onGetList.
     */
    public void getList(boolean isLoadMore) {
        this.mIsLoadMore = isLoadMore;
        if (mPresenter == null) {  //mPresenter为空，直接拉回数据结束加载刷新，否则访问空对象奔溃
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (isLoadMore) {
            // Refresh stays disabled until onGetList answers, so a pull-down cannot reset mPage or
            // mIsLoadMore while a page request is in flight.
            mSrl.setEnableRefresh(false);
            mPage++;
        } else
            mPage = 1;

        mPresenter.getList(mPage, mPerPage);
    }


    @Override
    public void onGetList(boolean isSuccess, List<UploadHistoryBean.ListBean> dataList) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(dataList)) {
                    mSrl.finishLoadMore(true);

                    // Rows are inserted after any header rows: with no header and 20 rows shown,
                    // 10 new entries are announced as inserted at 20, count 10.
                    int headerCount = mAdapter.getHeaderLayoutCount();
                    int rangeStartIndex = mDatas.size() + headerCount;
                    int rangeCount = dataList.size();

                    mDatas.addAll(dataList);

                    mAdapter.notifyItemRangeInserted(rangeStartIndex, rangeCount);
                } else
                    mSrl.finishLoadMoreWithNoMoreData();

                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(true);

                // A successful refresh replaces the list even when the new page is empty, which
                // lets the empty view show.
                mDatas.clear();
                if (ListUtils.notEmpty(dataList))
                    mDatas.addAll(dataList);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Undoes the increment from getList so the next attempt asks for the same page.
                mPage--;

                mSrl.setEnableRefresh(true);
            } else
                mSrl.finishRefresh(false);
        }
    }

}
