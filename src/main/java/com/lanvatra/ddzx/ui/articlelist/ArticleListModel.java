/*
 * Supplies the article list requests for the presenter. Refresh sends channel and article type,
 * and load-more adds page and page size. Each call gets the API service from the shared
 * RetrofitManager instance and returns its Observable unchanged.
 */
package com.lanvatra.ddzx.ui.articlelist;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class ArticleListModel implements ArticleListContract.IModel {

    /**
     * 首页-文章列表下拉刷新数据
     */
    @Override
    public Observable<BaseResponse<ArticleListBean>> getRefreshList(int channel_id, int article_type) {
        return RetrofitManager.getInstance().createService(ApiService.class).articleRefreshList(channel_id, article_type);
    }

    /**
     * 首页-文章列表上拉加载数据
     */
    @Override
    public Observable<BaseResponse<ArticleListBean>> getLoadMoreList(int channel_id, int page, int per_page, int article_type) {
        return RetrofitManager.getInstance().createService(ApiService.class).articleLoadMoreList(channel_id, page, per_page, article_type);
    }
}
