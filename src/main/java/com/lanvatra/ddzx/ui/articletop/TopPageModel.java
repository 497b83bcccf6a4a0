/*
 * Fetches one page of a ranking list by building the ApiService through RetrofitManager and
 * passing the type, page number and page size unchanged to topList.
 */
package com.lanvatra.ddzx.ui.articletop;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class TopPageModel implements TopPageContract.IModel {

    @Override
    public Observable<BaseResponse<ArticleListBean>> getList(int type, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).topList(type, page, perPage);
    }
}
