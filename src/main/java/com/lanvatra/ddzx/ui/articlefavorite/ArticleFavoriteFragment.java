/*
 * Shows the user's favorite articles in a paged list with pull to refresh and load more. A
 * refresh, the first lazy load or event type 115 calls getList(false); scrolling to load more
 * calls getList(true). getList sets mPage and mIsLoadMore and asks the presenter, and onGetList
 * uses mIsLoadMore to either append to mDatas or replace it, then ends the refresh layout's
 * indicator. While a load more is running, refresh is turned off and is turned back on whatever
 * the outcome.
 */
package com.lanvatra.ddzx.ui.articlefavorite;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.articlelist.ArticleListAdapter;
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

/**
 * 文章收藏列表
 */
public class ArticleFavoriteFragment extends BaseMvpFragment<ArticleFavoritePresenter, ArticleFavoriteModel>
        implements ArticleFavoriteContract.IView {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    /**
     * Created in initRecyclerView and backed directly by mDatas, so after any change to mDatas the
     * adapter has to be notified.
     */
    public ArticleListAdapter mAdapter;
    /**
     * The same list object is shared with the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    public List<ArticleListBean.ListBean> mDatas = new ArrayList<>();
    public boolean mIsLoadMore;

    public static ArticleFavoriteFragment newInstance() {
        return new ArticleFavoriteFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_favorite_list;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment for
        // its whole lifetime, even while its view is gone.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        // Event type 115 reloads the first page.
        if(event.getType() == 115){
            // The reload replaces a pending load-more, whose reply is dropped, so it ends here.
            mSrl.finishLoadMore(false);
            mSrl.setEnableRefresh(true);
            getList(false);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //刷新控件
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

        //recyclerView
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Triggers the refresh listener, which calls getList(false), so the first page loads
        // through the normal refresh path.
        mSrl.autoRefresh();
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);

        // 105 is passed to the adapter as is; the item click handler below does not use it.
        mAdapter = new ArticleListAdapter(105, mDatas);
        //空view
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRv, false);
        mAdapter.setEmptyView(emptyView);
        //脚view
        View footerView = getLayoutInflater().inflate(R.layout.footer_favorite_list, mRv, false);
        mAdapter.addFooterView(footerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check stops a click that arrives after the list has changed from
                // reading past the end of mDatas.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    ActivityManagers.startNewsDetail(mActivity, mDatas.get(position).getArticle_type(),
                            mDatas.get(position).getId(), mDatas.get(position).getJumpUrl());
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    public void getList(boolean isLoadMore) {
        // Saved so onGetList knows whether to append or replace, because the presenter callback
        // does not say which request it answers; it drops the answer to an earlier request.
        mIsLoadMore = isLoadMore;

        // With no presenter, the request cannot be made, so the indicator is ended as a failure to
        // keep it from spinning forever.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
        } else {
            if (isLoadMore) {
                // Advances the page before the request; onGetList decrements it again on failure.
                // For example, page 2 becomes 3, and if that fails it returns to 2.
                mPage++;
                // Refresh is turned off so that a refresh cannot reset mPage and mIsLoadMore while
                // a load more is in progress.
                mSrl.setEnableRefresh(false);
            } else {
                mPage = 1;
            }

            mPresenter.getList(mPage, mPerPage);
        }
    }

    @Override
    public void onGetList(boolean isSuccess, List<ArticleListBean.ListBean> data) {
        if(isSuccess){
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(data)) {
                    mSrl.finishLoadMore(true);

                    // Positions in the adapter include its header views. With no headers and 20
                    // items, 10 new items are inserted at positions 20 to 29.
                    int start = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int count = data.size();
                    mDatas.addAll(data);
                    mAdapter.notifyItemRangeInserted(start, count);
                } else {
                    // An empty page ends paging and shows the no-more-data state.
                    mSrl.finishLoadMoreWithNoMoreData();
                }

                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(true);

                // Replaces the list even when the result is empty or null, in which case the
                // adapter shows the empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(data)) {
                    mDatas.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Rolls back the page advanced in getList so that the next load more asks for the
                // same page again.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }
}
