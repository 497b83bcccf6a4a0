/*
 * Gets one page of the user's favorite articles from the nested ApiService.Article interface and
 * returns the request Observable without subscribing to it.
 */
package com.lanvatra.ddzx.ui.articlefavorite;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class ArticleFavoriteModel implements ArticleFavoriteContract.IModel{
    @Override
    public Observable<BaseResponse<ArticleListBean>> getList(int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.Article.class)
                .favoriteList(page, perPage);
    }
}
