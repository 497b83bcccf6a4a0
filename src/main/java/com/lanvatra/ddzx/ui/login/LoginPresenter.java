/*
 * Implements the login presenter. Each method returns early unless both model and view are
 * attached. It then hands the model's Observable to RetrofitManager.request with a BaseObserver
 * and adds the result to mRxManager. Results reach the activity only through the IView callbacks.
 */
package com.lanvatra.ddzx.ui.login;

import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.LoginCustomerServiceBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.AbstractPresenter {

    @Override
    public void getCustomerService() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getCustomerService(), new BaseObserver<BaseResponse<LoginCustomerServiceBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginCustomerServiceBean> response) {
                LoginCustomerServiceBean data = response.getData();
                if (data == null) {
                    return;
                }
                // Empty tips are dropped, leaving the view's existing text unchanged.
                if (StringUtils.notEmpty(data.getCustomerServiceTips())) {
                    mView.onGetCustomerService(data.getCustomerServiceTips());
                }
            }
        }));
    }

    @Override
    public void wxLogin(String code, String vcode, String imei) {
        if (mModel == null || mView == null) {
            return;
        }
        // code is always sent; vcode and imei only when non-empty, e.g. ("abc", null, "1234")
        // gives {code=abc, imei=1234}.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        if (StringUtils.notEmpty(vcode)) {
            map.put("vcode", vcode);
        }
        if (StringUtils.notEmpty(imei)) {
            map.put("imei", imei);
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.wxLogin(map), new BaseObserver<BaseResponse<LoginBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginBean> response) {
                LoginBean data = response.getData();
                // A response without data counts as a failed login.
                mView.onWXLogin(data != null, data);
            }

            @Override
            public void onError(NetErrorBean error) {
                // Errors still report failure, so the activity hides its loading dialog.
                super.onError(error);
                mView.onWXLogin(false, null);
            }
        }));
    }
}
