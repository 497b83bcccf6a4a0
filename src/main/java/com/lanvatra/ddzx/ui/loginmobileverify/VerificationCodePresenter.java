/*
 * Implements the contract. Each method first checks that the model and view are present, then
 * builds its Observable through the model and runs it via RetrofitManager.request with a
 * BaseObserver. It adds the resulting subscription to mRxManager. Results reach the view as a
 * boolean plus payload. Errors call super.onError first, then report false with null.
 */
package com.lanvatra.ddzx.ui.loginmobileverify;

import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class VerificationCodePresenter extends VerificationCodeContract.AbstractPresenter {

    @Override
    public void sendVerificationCode(String phoneNumber) {
        // When either the model or the view is missing, the method returns without any view
        // callback.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.sendVerificationCode(phoneNumber), new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.onSendVerificationCode(true, response.getMessage());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onSendVerificationCode(false, null);
                    }
                }));
    }

    @Override
    public void login(String phoneNumber, String verificationCode, String inviteCode, String imei) {
        if (mModel == null || mView == null) {
            return;
        }
        // mobile and msgCode are always sent, while inviteCode and imei are added only when
        // non-empty; with a null vcode, the map holds just mobile, msgCode and imei.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("msgCode", verificationCode);
        if (StringUtils.notEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }
        if (StringUtils.notEmpty(imei)) {
            map.put("imei", imei);
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.login(map), new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        LoginBean bean = response.getData();
                        // A success response with null data is reported to the view as a failed
                        // login.
                        mView.onLogin(bean != null, bean);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onLogin(false, null);
                    }
                }));
    }
}
