/*
 * Shows a paged list of articles found for a keyword, fetched through SearchResultPresenter and
 * marked against a local store of read ids. The host sets the keyword with setKeyword and then
 * calls getSearchResult(false) for a fresh first page, while a pull-up calls getSearchResult(true)
 * for the next page. Each request stores its mode in mIsLoadMore, so onGetSearchResult knows
 * whether to append the reply or replace the list. mPage is rolled back when a load-more request
 * fails. Clicking a row opens the article and records its id as read.
 */
package com.lanvatra.ddzx.ui.articlesearchresult;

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

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseMvpFragment<SearchResultPresenter, SearchResultModel> implements SearchResultContract.IView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;

    /**
     * Backing list shared with mAdapter; it is only cleared and appended in place, followed by an
     * adapter notification, so the adapter always sees the same list object.
     */
    public List<ArticleListBean.ListBean> mDatas = new ArrayList<>();
    public ArticleListAdapter mAdapter;
    /**
     * Mode of the latest request, read back in onGetSearchResult; there is one flag, so a reply is
     * handled by the mode of the most recent call.
     */
    public boolean mIsLoadMore;

    public String mKeyword;

    public ReadArticleDbHelper mReadArticleDbHelper;

    public static SearchResultFragment newInstance() {

        return new SearchResultFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
        // 上拉加载
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSearchResult(true);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The read-article store is opened here, so compare2SetRead and setRead depend on initData
        // having run before any reply or click.
        mReadArticleDbHelper = new ReadArticleDbHelper(mActivity);
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);

        mAdapter = new ArticleListAdapter(103, mDatas);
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

    /**
     * 设置关键词
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * 清空搜索结果
     */
    public void clearSearchResult() {
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取搜索结果
     *
     * @param isLoadMore
     */
    public void getSearchResult(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter nothing is sent and mPage is left as it was; a load-more pull is ended
        // as failed so its footer stops loading.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            }
            return;
        }

        if (isLoadMore) {
            // The page counter comes from BaseMvpFragment and advances before the request, for
            // example from 2 to 3; a fresh search resets it to 1 and shows the loading dialog,
            // which onGetSearchResult hides.
            mPage++;
        } else {
            showLoadingDialog();
            mPage = 1;
        }
        mPresenter.getSearchResult(mKeyword, mPage, mPerPage);
    }

    @Override
    public void onGetSearchResult(boolean isOk, List<ArticleListBean.ListBean> datas) {
        if (isOk) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    compare2SetRead(datas);
                    mSrl.finishLoadMore(true);

                    // Adapter positions count header views first, so with no header and 20 rows
                    // already shown, 20 new rows are inserted at positions 20 to 39 without
                    // redrawing the old ones.
                    final int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    final int itemCount = datas.size();
                    mDatas.addAll(datas);
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    // An empty or null page ends paging, so later pulls report that there is no
                    // more data.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            } else {
                hideLoadingDialog();
                // A fresh search replaces the list, and an empty reply leaves it empty so the
                // empty view shows.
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
                // The failed page was never added, so the counter goes back and a retry asks for
                // the same page again.
                mPage--;
            } else {
                hideLoadingDialog();
            }
        }
    }

    /**
     * 设置已读
     *
     * @param position
     */
    private void setRead(int position) {
        // Saves the id, flags the bean and redraws only that row; a position outside mDatas is
        // ignored.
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
        // Flags each incoming bean whose id is in the stored read list before it joins mDatas, so
        // new rows already show as read; with no stored ids nothing changes.
        if (ListUtils.notEmpty(datas) && ListUtils.notEmpty(readArticleList)) {
            for (ArticleListBean.ListBean bean : datas) {
                if (readArticleList.contains(bean.getId())) {
                    bean.setRead(true);
                }
            }
        }
    }
}
