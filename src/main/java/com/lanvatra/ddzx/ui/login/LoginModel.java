/*
 * Creates a Retrofit service through RetrofitManager on each call and returns its Observable;
 * subscribing and error handling are left to the presenter.
 */
package com.lanvatra.ddzx.ui.login;

import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.LoginCustomerServiceBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel implements LoginContract.IModel {

    @Override
    public Observable<BaseResponse<LoginCustomerServiceBean>> getCustomerService() {
        return RetrofitManager.getInstance().createService(ApiService.class).loginCustomerService();
    }

    @Override
    public Observable<BaseResponse<LoginBean>> wxLogin(Map<String, String> map) {
        // WeChat login uses the nested ApiService.Login interface, while the support tips use
        // ApiService itself.
        return RetrofitManager.getInstance().createService(ApiService.Login.class).wxLogin(map);
    }
}
