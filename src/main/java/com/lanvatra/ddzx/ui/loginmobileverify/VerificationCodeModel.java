/*
 * Turns each contract call into a request on ApiService.Login, created through RetrofitManager,
 * and returns the Observable unsubscribed. The presenter subscribes to it through
 * RetrofitManager.request.
 */
package com.lanvatra.ddzx.ui.loginmobileverify;

import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class VerificationCodeModel implements VerificationCodeContract.IModel {

    @Override
    public Observable<BaseResponse> sendVerificationCode(String phoneNumber) {
        // The fixed value 1004 is sent alongside the phone number on every code request.
        return RetrofitManager.getInstance()
                .createService(ApiService.Login.class)
                .sendVerificationCode(phoneNumber, 1004);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, String> map) {
        return RetrofitManager.getInstance()
                .createService(ApiService.Login.class)
                .phoneLogin(map);
    }
}
