/*
 * Subscribes to the model's send request through RetrofitManager.request and keeps the
 * subscription in mRxManager. It tells the view true in onSuccess and false after BaseObserver's
 * own error handling.
 */
package com.lanvatra.ddzx.ui.loginmobile;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class PhoneLoginPresenter extends PhoneLoginContract.AbstractPresenter {

    @Override
    public void sendVerificationCode(String mobile) {
        // When detached, no request is made and the view is never called back.
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.sendVerificationCode(mobile), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Any response that reaches onSuccess counts as sent, and its body is not read.
                mView.onSendVerificationCode(true);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onSendVerificationCode(false);
            }
        }));
    }
}
