/*
 * Runs the bind-phone requests. Each method takes the model's Observable, runs it through
 * RetrofitManager.request with a BaseObserver, and reports the outcome to the view as a success
 * flag plus a message. What request returns is added to mRxManager, which comes from the base
 * class.
 */
package com.lanvatra.ddzx.ui.withdrawbindmobile;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

/**
 * <pre>
 *     desc   : 绑定手机号
 * </pre>
 */
public class BindPhonePresenter extends BindPhoneContract.AbstractPresenter {

    @Override
    public void sendVerificationCode(String mobile) {
        // Returns silently when the model or view is missing, and no callback reaches the view in
        // that case.
        if (mModel == null || mView == null) return;

        mRxManager.add(
                RetrofitManager
                        .getInstance()
                        .request(mModel.sendVerificationCode(mobile), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                // The server's message is passed to the view unchanged, and the
                                // view toasts it.
                                mView.onSendVerificationCode(true, response.getMessage());
                            }

                            @Override
                            public void onError(NetErrorBean errorBean) {
                                // The base error handling runs first. The view then gets false and
                                // a null message, so it shows nothing of its own.
                                super.onError(errorBean);

                                mView.onSendVerificationCode(false, null);
                            }
                        })
        );
    }

    @Override
    public void bind(String mobile, String vcode) {
        if (mModel == null || mView == null) return;

        mRxManager.add(
                RetrofitManager
                        .getInstance()
                        .request(mModel.bind(mobile, vcode), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                mView.onBind(true, response.getMessage());
                            }

                            @Override
                            public void onError(NetErrorBean errorBean) {
                                super.onError(errorBean);

                                mView.onBind(false, null);
                            }
                        })
        );
    }
}
