/*
 * Builds each network request by creating a Retrofit service through the RetrofitManager singleton
 * and calling the matching endpoint. Each method returns the Observable as it is; subscribing and
 * handling errors are left to the presenter.
 */
package com.lanvatra.ddzx.ui.incomedetailintimedetail;

import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.ShareIncomeRecordBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class ShareIncomeRecordModel implements ShareIncomeRecordContract.IModel {
    @Override
    public Observable<BaseResponse<ShareIncomeRecordBean>> getShareIncomeRecord(int articleId, int page, int perPage) {
        // The record list comes from the IncomeDetail service interface, while the other two calls
        // use ApiService.
        return RetrofitManager.getInstance().createService(ApiService.IncomeDetail.class).shareIncomeRecord(articleId, page, perPage);
    }

    @Override
    public Observable<BaseResponse<ArticleShareBean>> getShareData(int articleId, int shareType) {
        return RetrofitManager.getInstance().createService(ApiService.class).articleShare(articleId, shareType);
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
    }
}
