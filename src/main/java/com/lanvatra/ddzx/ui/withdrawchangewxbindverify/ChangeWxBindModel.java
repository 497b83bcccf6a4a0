/*
 * Builds the two verification requests through the ApiService.Withdraw service from
 * RetrofitManager and returns them as Observables for the presenter to subscribe to.
 */
package com.lanvatra.ddzx.ui.withdrawchangewxbindverify;

import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class ChangeWxBindModel implements ChangeWxBindContract.IModel {

    @Override
    public Observable<BaseResponse> send(String mobile){
        return RetrofitManager.getInstance()
                .createService(ApiService.Withdraw.class)
                .changeWxBindSend(mobile, 1005);
    }

    @Override
    public Observable<BaseResponse> verify(String vcode) {
        return RetrofitManager.getInstance()
                .createService(ApiService.Withdraw.class)
                .changeWxBindVerify(vcode, 1005);
    }
}
