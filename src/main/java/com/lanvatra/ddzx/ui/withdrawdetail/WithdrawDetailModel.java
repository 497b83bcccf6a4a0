/*
 * Fetches one withdrawal record by id through the shared Retrofit manager's API service and
 * returns the observable without subscribing, so the presenter decides when the request runs.
 */
package com.lanvatra.ddzx.ui.withdrawdetail;

import com.lanvatra.ddzx.bean.WithdrawDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class WithdrawDetailModel implements WithdrawDetailContract.IModel {

    @Override
    public Observable<BaseResponse<WithdrawDetailBean>> getDetail(int id) {
        return RetrofitManager.getInstance().createService(ApiService.class).withdrawDetail(id);
    }
}
