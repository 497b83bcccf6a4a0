/*
 * Supplies one page of article search results by building the ApiService through RetrofitManager
 * and calling articleSearch with the keyword, page number and page size unchanged.
 */
package com.lanvatra.ddzx.ui.articlesearchresult;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class SearchResultModel implements SearchResultContract.IModel {

    @Override
    public Observable<BaseResponse<ArticleListBean>> getSearchResult(String keyword, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).articleSearch(keyword, page, perPage);
    }
}
