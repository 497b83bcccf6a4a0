/*
 * Runs the send and verify requests for the verify screen. Each method passes the model's
 * Observable through RetrofitManager.request with a BaseObserver and keeps what request returns in
 * mRxManager, which comes from the base class. Outcomes reach the view as a success flag and a
 * message. Unlike the bind-phone presenter, failures also carry the error's message.
 */
package com.lanvatra.ddzx.ui.withdrawchangewxbindverify;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class ChangeWxBindPresenter extends ChangeWxBindContract.AbstractPresenter {

    @Override
    public void send(String mobile) {
        // When the model or view is not attached, nothing is requested and no callback reaches the
        // view.
        if (mModel == null || mView == null) return;

        mRxManager.add(
                RetrofitManager
                        .getInstance()
                        .request(mModel.send(mobile), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                mView.onSend(true, response.getMessage());
                            }

                            @Override
                            public void onError(NetErrorBean errorBean) {
                                // The base error handling runs first, then the view learns of the
                                // failure; onSend uses this to stop the countdown.
                                super.onError(errorBean);

                                mView.onSend(false, errorBean.getMessage());
                            }
                        })
        );
    }

    @Override
    public void verify(String vcode) {
        if (mModel == null || mView == null) return;

        mRxManager.add(
                RetrofitManager
                        .getInstance()
                        .request(mModel.verify(vcode), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                // On this callback the activity finishes with RESULT_OK and does
                                // not show the message.
                                mView.onVerify(true, response.getMessage());
                            }

                            @Override
                            public void onError(NetErrorBean errorBean) {
                                super.onError(errorBean);

                                mView.onVerify(false, errorBean.getMessage());
                            }
                        })
        );
    }
}
