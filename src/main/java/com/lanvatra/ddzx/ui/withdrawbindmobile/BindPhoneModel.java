/*
 * Supplies the two network calls for phone binding, each made through the ApiService.Withdraw
 * service obtained from RetrofitManager.
 */
package com.lanvatra.ddzx.ui.withdrawbindmobile;

import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 绑定手机号
 * </pre>
 */
public class BindPhoneModel implements BindPhoneContract.IModel {

    @Override
    public Observable<BaseResponse> sendVerificationCode(String mobile) {
        // The fixed value 1003 goes with the mobile number on every send. The Observable is
        // returned without subscribing, and the presenter runs it.
        return RetrofitManager.getInstance()
                .createService(ApiService.Withdraw.class)
                .bindMobileSendVerificationCode(mobile, 1003);
    }

    @Override
    public Observable<BaseResponse> bind(String mobile, String vcode) {
        return RetrofitManager.getInstance()
                .createService(ApiService.Withdraw.class)
                .bindMobile(mobile, vcode);
    }
}
