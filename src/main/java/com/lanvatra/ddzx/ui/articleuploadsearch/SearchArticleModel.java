/*
 * Builds the upload network call by creating the Article API service through RetrofitManager and
 * returning its Observable for the given URL; subscribing is left to the presenter.
 */
package com.lanvatra.ddzx.ui.articleuploadsearch;

import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class SearchArticleModel implements SearchArticleContract.IModel {

    @Override
    public Observable<BaseResponse> uploadArticle(String wxArticleUrl) {
        return RetrofitManager.getInstance().createService(ApiService.Article.class)
                .uploadArticle(wxArticleUrl);
    }
}
