/*
 * Requests a code for the number from ApiService.Login, always passing the fixed value 1004 as the
 * second argument.
 */
package com.lanvatra.ddzx.ui.loginmobile;

import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class PhoneLoginModel implements PhoneLoginContract.IModel {

    @Override
    public Observable<BaseResponse> sendVerificationCode(String mobile) {
        return RetrofitManager.getInstance().createService(ApiService.Login.class).sendVerificationCode(mobile, 1004);
    }
}
