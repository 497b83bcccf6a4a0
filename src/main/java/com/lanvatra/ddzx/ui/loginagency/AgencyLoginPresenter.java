/*
 * Turns the view's input into a request map and subscribes to the model's Observable through
 * RetrofitManager.request. The subscription is kept in mRxManager, and both outcomes are reported
 * to the view's onLogin.
 */
package com.lanvatra.ddzx.ui.loginagency;

import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AgencyLoginPresenter extends AgencyLoginContract.AbstractPresenter {

    @Override
    public void login(String phoneNumber, String password, String imei) {
        // When the model or view is missing, no request is made and the view is never called back.
        if (mModel == null || mView == null) return;

        //添加参数
        Map<String, String> body = new HashMap<>();
        body.put("mobile", phoneNumber);
        body.put("password", password);

        // The IMEI key is added only when a non-empty value is available, so the server may
        // receive just mobile and password.
        if (StringUtils.notEmpty(imei)) {
            body.put("imei", imei);
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.login(body), new BaseObserver<BaseResponse<LoginBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginBean> response) {
                LoginBean loginBean = response.getData();
                // A response that arrives with null data is reported as a failed login.
                mView.onLogin(loginBean != null, loginBean);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // BaseObserver's own error handling runs first, then the view is told the login
                // failed.
                mView.onLogin(false, null);
            }
        }));
    }
}
