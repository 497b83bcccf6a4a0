/*
 * Shows one paged ranking list, chosen by the type passed to newInstance, with pull-down refresh
 * for the first page and pull-up for later pages. It loads lazily; once its arguments are read,
 * autoRefresh fires the refresh listener, which calls getList(false). Each request stores its mode
 * in mIsLoadMore so onGetList knows whether to replace or append. Refresh is turned off while a
 * load-more request is pending, so the flag cannot change under it. Read state comes from
 * ReadArticleDbHelper and is updated when a row is opened.
 */
package com.lanvatra.ddzx.ui.articletop;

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
import com.lanvatra.ddzx.db.ReadArticleDbHelper;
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

import org.jetbrains.annotations.NotNull;

public class TopPageFragment extends BaseMvpFragment<TopPagePresenter, TopPageModel> implements TopPageContract.IView {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    public List<ArticleListBean.ListBean> mDatas = new ArrayList<>();
    public ArticleListAdapter mAdapter;
    public boolean mIsLoadMore;

    public int mType;

    public ReadArticleDbHelper mReadArticleDbHelper;

    /**
     * The type is kept in the fragment arguments under top_type, and initData reads it back from
     * there.
     */
    public static TopPageFragment newInstance(int type) {
        TopPageFragment fragment = new TopPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("top_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_top_page;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // 下拉刷新
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getList(false);
            }
        });
        // 上拉加载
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
        // The store is opened before autoRefresh so the first reply can be checked against read
        // ids.
        mReadArticleDbHelper = new ReadArticleDbHelper(mActivity);

        // 获取参数
        if (getArguments() != null) {
            mType = getArguments().getInt("top_type");
            mSrl.autoRefresh();
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);

        mAdapter = new ArticleListAdapter(104, mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRv, false);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    ActivityManagers.startNewsDetail(mActivity, mDatas.get(position).getArticle_type(),
                            mDatas.get(position).getId(),
                            mDatas.get(position).getJumpUrl());
                    setRead(position);
                }
            }
        });

        mRv.setAdapter(mAdapter);
    }

    public void getList(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                // The refresh or load-more state is ended as failed so the layout does not stay
                // loading.
                mSrl.finishRefresh(false);
            }
            return;
        }

        if (isLoadMore) {
            mPage++;
            // Refresh stays off until onGetList turns it back on after either outcome, so only one
            // request at a time changes mIsLoadMore and mPage.
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }
        mPresenter.getList(mType, mPage, mPerPage);
    }

    @Override
    public void onGetList(boolean isOk, List<ArticleListBean.ListBean> datas) {
        if (isOk) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    compare2SetRead(datas);
                    mSrl.finishLoadMore(true);

                    // Header views come before data in adapter positions; with one header and 10
                    // rows, 10 new rows go in at positions 11 to 20.
                    final int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    final int itemCount = datas.size();
                    mDatas.addAll(datas);
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    // An empty page marks the end of the ranking, so later pulls report that there
                    // is no more data.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(true);
                // A refresh drops the old rows; an empty reply leaves the list empty so the empty
                // view shows.
                mDatas.clear();

                if (ListUtils.notEmpty(datas)) {
                    compare2SetRead(datas);
                    mDatas.addAll(datas);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // The failed page is undone so the next pull asks for it again, for example going
                // back from 3 to 2.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }

    /**
     * 设置已读
     *
     * @param position
     */
    private void setRead(int position) {
        // Saves the opened article's id, flags it and redraws just that row; a position outside
        // mDatas is ignored.
        if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
            mReadArticleDbHelper.addArticle(mDatas.get(position).getId());
            mDatas.get(position).setRead(true);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 比较设置已读
     *
     * @param datas
     */
    private void compare2SetRead(List<ArticleListBean.ListBean> datas) {
        // 查询已读新闻
        List<Integer> readArticleList = mReadArticleDbHelper.getReadArticleList();
        LogUtils.d(readArticleList);
        // Flags each incoming bean whose id is stored as read before the beans join mDatas, so new
        // rows already show their read state.
        if (ListUtils.notEmpty(datas) && ListUtils.notEmpty(readArticleList)) {
            for (ArticleListBean.ListBean bean : datas) {
                if (readArticleList.contains(bean.getId())) {
                    bean.setRead(true);
                }
            }
        }
    }
}
