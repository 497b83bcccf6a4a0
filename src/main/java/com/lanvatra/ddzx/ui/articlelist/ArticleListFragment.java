/*
 * Shows one home-page article list with pull-to-refresh and load-more, taking its page type and
 * channel from the arguments. A refresh goes to the presenter, whose answer reaches
 * onGetRefreshList; that method replaces the shared list, marks already-read items from the local
 * read-article database, plays a short prompt animation and notifies the adapter. Load-more
 * advances the inherited page counter and appends results in onGetLoadMoreList, rolling the
 * counter back on failure. Refresh and load-more disable each other until their callback runs, and
 * clicking a row opens the detail screen and records it as read.
 */
package com.lanvatra.ddzx.ui.articlelist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.db.ReadArticleDbHelper;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.mainhome.HomeFragment;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 首页 五个列表页
 *
 */
public class ArticleListFragment extends BaseMvpFragment<ArticleListPresenter, ArticleListModel> implements ArticleListContract.IView {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.tv_home_page_refresh_prompt)
    public TextView mTvRefreshPrompt;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    public int mPageType;
    public int mChannelId;
    public int mArticleType;
    /**
     * The adapter is handed this same list object, so it must be changed in place with clear and
     * addAll and followed by a notify call, never replaced.
     */
    public List<ArticleListBean.ListBean> mDatas = new ArrayList<>();
    public ArticleListAdapter mAdapter;
    public MyHandler mHandler = new MyHandler(mActivity);
    public ValueAnimator mRefreshPromptGoneAnim;
    /**
     * Created in initData, so compare2SetRead and setRead depend on initData having run first.
     */
    public ReadArticleDbHelper mReadArticleDbHelper;//已读列表

    /**
     * The argument keys must match those read in initView; without arguments the page type,
     * channel and article type all stay 0.
     */
    public static ArticleListFragment newInstance(int pageType, int channel_id) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("article_list_page_type", pageType);
        bundle.putInt("channel_id", channel_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_article_list;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages and cancels the prompt animation; cancelling also fires the
        // animator's cancel listener, which hides the prompt.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mRefreshPromptGoneAnim != null) {
            mRefreshPromptGoneAnim.cancel();
        }
        if (mTvRefreshPrompt != null) {
            mTvRefreshPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        if (getArguments() != null) {
            mPageType = getArguments().getInt("article_list_page_type");
            mChannelId = getArguments().getInt("channel_id");
            // Page 101 asks for article_type 0 and every other page for 2; the value is sent
            // unchanged with each refresh and load-more request.
            mArticleType = mPageType == 101 ? 0 : 2;
        }
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMoreList();
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mReadArticleDbHelper = new ReadArticleDbHelper(mActivity);
        // The read-article helper must exist before this, because the refresh callback calls
        // compare2SetRead on it; autoRefresh fires the refresh listener set in initView.
        mSrl.autoRefresh();
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        // mPageType has to be read from the arguments first, which initView does before calling
        // this method.
        mAdapter = new ArticleListAdapter(mPageType, mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check covers a click arriving for a row the list no longer holds.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    ActivityManagers.startNewsDetail(mActivity, mDatas.get(position).getArticle_type(), mDatas.get(position).getId(), mDatas.get(position).getJumpUrl());
                    setRead(position);
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void refreshData() {
        getRefreshList();
        // Pulling to refresh here also refreshes the parent home fragment, and the home button
        // turns while it does.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).refreshData();
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).startRbHomeRotateAnimation();
            }
        }
    }

    private void getRefreshList() {
        if (mPresenter == null) {
            if (mSrl != null) {
                // With no presenter no request is sent, and the header is closed as failed so its
                // spinner stops.
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (mSrl != null) {
            // Load-more stays off until onGetRefreshList turns it back on, so a page request
            // cannot overlap a refresh; the counter returns to 1 so the next load-more asks for
            // page 2.
            mSrl.setEnableLoadMore(false);
        }
        mPage = 1;
        mPresenter.getRefreshList(mChannelId, mArticleType);
    }

    @Override
    public void onGetRefreshList(boolean success, List<ArticleListBean.ListBean> datas) {
        if (mSrl != null) {
            mSrl.finishRefresh(success);
            mSrl.setEnableLoadMore(true);
        }
        // A failed refresh keeps the old rows; a successful one with no items clears the list,
        // leaving the adapter's empty view.
        if (success) {
            mDatas.clear();
            if (ListUtils.notEmpty(datas)) {
                // Read flags are set before the items join the list, so the first bind already
                // shows them grey.
                compare2SetRead(datas);
                showRefreshPrompt(datas);
                mDatas.addAll(datas);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showRefreshPrompt(List<ArticleListBean.ListBean> datas) {
        if (mTvRefreshPrompt == null) {
            return;
        }
        mTvRefreshPrompt.setVisibility(View.VISIBLE);
        if (mRefreshPromptGoneAnim == null) {
            // Built once and reused. Its range is taken from the prompt's layout height on first
            // use, so every later start animates from that original height down to 0 even though
            // the previous run left the height at 0.
            mRefreshPromptGoneAnim = ValueAnimator.ofInt(mTvRefreshPrompt.getLayoutParams().height, 0);
            mRefreshPromptGoneAnim.setDuration(1500);
            mRefreshPromptGoneAnim.setInterpolator(new TimeInterpolator() {
                @Override
                public float getInterpolation(float input) {
                    // Keeps the prompt fully open for the first 90% of the 1500 ms and collapses
                    // it linearly over the last 150 ms; for example input 0.95 gives 10 * 0.05 =
                    // 0.5, half the height.
                    return input > 0.9f ? 10 * (input - 0.9f) : 0;
                }
            });
            mRefreshPromptGoneAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (mTvRefreshPrompt != null) {
                        // Only a cancel hides the view; a normal end leaves it visible at height
                        // 0.
                        mTvRefreshPrompt.setVisibility(View.GONE);
                    }
                }
            });
            mRefreshPromptGoneAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (mTvRefreshPrompt != null) {
                        mTvRefreshPrompt.getLayoutParams().height = (int) animation.getAnimatedValue();
                        mTvRefreshPrompt.requestLayout();
                    }
                }
            });
        }
        mRefreshPromptGoneAnim.start();
    }

    private void getLoadMoreList() {
        if (mPresenter == null) {
            if (mSrl != null) {
                mSrl.finishLoadMore(false);
            }
            return;
        }
        if (mSrl != null) {
            // Refresh stays off until onGetLoadMoreList turns it back on. The counter moves before
            // the request, for example from 1 to 2, and is stepped back if the request fails.
            mSrl.setEnableRefresh(false);
        }
        mPage++;
        mPresenter.getLoadMoreList(mChannelId, mPage, mPerPage, mArticleType);
    }

    @Override
    public void onGetLoadMoreList(boolean success, int page, List<ArticleListBean.ListBean> datas) {
        if (success) {
            if (ListUtils.notEmpty(datas)) {
                compare2SetRead(datas);
                // A reply for page 1 puts the counter back at 1.
                if (page == 1) {
                    mPage = 1;
                }
                if (mSrl != null) {
                    mSrl.finishLoadMore(true);
                }
                // The insert position counts adapter headers: with 20 rows and 1 header, 10 new
                // items are announced starting at position 21.
                int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                int start = mDatas.size() + headerLayoutCount;
                int count = datas.size();
                mDatas.addAll(datas);
                mAdapter.notifyItemRangeInserted(start, count);
            } else {
                // An empty page ends load-more with no more data and leaves the counter on that
                // page until the next refresh sets it to 1.
                if (mSrl != null) {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (mSrl != null) {
                mSrl.finishLoadMore(false);
            }
            mPage--;
        }
        if (mSrl != null) {
            mSrl.setEnableRefresh(true);
        }
    }

    private void setRead(int position) {
        // Page 102 does not record read state, which fits its big-video rows having no read
        // colour.
        if (mPageType == 102) {
            return;
        }
        if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
            mReadArticleDbHelper.addArticle(mDatas.get(position).getId());
            mDatas.get(position).setRead(true);
            // Only the clicked row is rebound, so it picks up the grey title colour.
            mAdapter.notifyItemChanged(position);
        }
    }

    private void compare2SetRead(List<ArticleListBean.ListBean> newDatas) {
        if (mPageType == 102) {
            return;
        }
        // The whole list of read ids is loaded on each call and each new item is checked against
        // it with contains.
        List<Integer> hasReadIds = mReadArticleDbHelper.getReadArticleList();
        LogUtils.d(hasReadIds);
        if (ListUtils.notEmpty(newDatas) && ListUtils.notEmpty(hasReadIds)) {
            for (ArticleListBean.ListBean bean : newDatas) {
                if (hasReadIds.contains(bean.getId())) {
                    bean.setRead(true);
                }
            }
        }
    }

    /**
     * Holds only a weak reference to the context it was given, and its message handling does
     * nothing.
     */
    public static class MyHandler extends Handler {
        public WeakReference<Context> mWr;

        public MyHandler(Context context) {
            mWr = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

}
