/*
 * Maps each withdrawal contract call one-to-one onto the Withdraw API service from the shared
 * RetrofitManager. Each method only builds the Observable and passes its arguments through
 * unchanged, and the request runs once the presenter subscribes to it.
 */
package com.lanvatra.ddzx.ui.withdraw;

import com.lanvatra.ddzx.bean.WithdrawBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class WithdrawModel implements WithdrawContract.IModel {

    @Override
    public Observable<BaseResponse<WithdrawBean>> getData() {
        return RetrofitManager.getInstance().createService(ApiService.Withdraw.class).withdrawAmount();
    }

    @Override
    public Observable<BaseResponse> bindWx(String account) {
        return RetrofitManager.getInstance().createService(ApiService.Withdraw.class).bindWx(account);
    }

    @Override
    public Observable<BaseResponse> withdraw(int money, int payWay) {
        return RetrofitManager.getInstance().createService(ApiService.Withdraw.class).withdraw(money, payWay);
    }
}
