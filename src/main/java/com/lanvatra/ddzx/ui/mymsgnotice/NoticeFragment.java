/*
 * Shows one type of message as a pull-to-refresh, load-more list, taking the type from the "type"
 * argument set by newInstance. Pull-down, load-more, the automatic refresh on start and an
 * EventBus event of type 106 all go through getList, which sets the page and asks the presenter.
 * The presenter answers through onGetList, which uses mIsLoadMore to tell which kind of request it
 * answers and then replaces mDatas or appends to it. mDatas is the list the adapter holds, so it
 * is changed in place and followed by a notify call.
 */
package com.lanvatra.ddzx.ui.mymsgnotice;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.MyMessageBean;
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

public class NoticeFragment extends BaseMvpFragment<NoticePresenter, NoticeModel> implements NoticeContract.IView {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    //刷新、加载更多工具
    public boolean mIsLoadMore;
    /**
     * Message type read from the "type" argument and sent with every list request; it stays 0 when
     * no arguments were given.
     */
    public int mType;
    /**
     * The adapter is built on this same list object, so it must never be reassigned; clear and
     * addAll keep the adapter's rows in step.
     */
    public List<MyMessageBean.ListBean> mDatas = new ArrayList<>();
    public NoticeAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so read-state events reach the fragment
        // even while its view is not shown.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtils.d("EventBus", messageEvent.toString());
        // Type 106 is posted by NoticeDetailActivity after a message is opened; the list reloads
        // from page 1 without showing the refresh animation.
        if (messageEvent.getType() == 106) {
            //消息已读
            getList(false);
        }
    }

    public static NoticeFragment newInstance(int type) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_my_message_page;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                // Both gestures go through getList; the flag decides whether the page is reset to
                // 1 or advanced.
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
            mType = getArguments().getInt("type");
            // autoRefresh fires the OnRefreshListener set in initView, so the first page loads
            // through the same path as a pull-down; without arguments nothing is loaded.
            mSrl.autoRefresh();
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new NoticeAdapter(mDatas);
        //设置空布局
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_my, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips clicks on a position that no longer exists after the list
                // was cleared or shrunk.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    ActivityManagers.startMessageDetail(mActivity, mDatas.get(position).getId(), mDatas.get(position).getIs_read());
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void getList(boolean isLoadMore) {
        this.mIsLoadMore = isLoadMore;
        // With no presenter the spinner is stopped as failed so the layout does not stay in its
        // loading state.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (isLoadMore) {
            // mPage and mPerPage come from the base class; load-more disables pull-to-refresh
            // until the reply arrives, so a refresh cannot reset mPage while a later page is in
            // flight.
            mPage++;
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }
        mPresenter.getList(mType, mPage, mPerPage);
    }

    /* *********************************************************
     *
     *                桥梁方法
     *
     * **********************************************************/

    @Override
    public void onGetList(boolean success, List<MyMessageBean.ListBean> data) {
        if (success) {
            if (mIsLoadMore) {
                //加载更多回调
                if (ListUtils.notEmpty(data)) {
                    mSrl.finishLoadMore(true);
                    // New rows go after any header views and the existing items; e.g. 1 header and
                    // 10 items puts 10 new rows at adapter positions 11 to 20.
                    int startPosition = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = data.size();
                    mDatas.addAll(data);
                    mAdapter.notifyItemRangeInserted(startPosition, itemCount);
                } else {
                    // An empty or null page ends paging: the footer shows that there is no more
                    // data rather than a failure.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mSrl.setEnableRefresh(true);
            } else {
                //刷新回调
                mSrl.finishRefresh(true);
                // A refresh replaces the whole list; a null or empty page leaves it empty, so the
                // adapter shows its empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(data)) {
                    mDatas.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // The page advanced in getList is undone so the next load-more asks for the same
                // page again; e.g. a failed page 3 sets mPage back to 2.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }
}
