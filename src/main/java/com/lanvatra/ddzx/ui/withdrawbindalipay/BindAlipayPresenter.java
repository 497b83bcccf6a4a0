/*
 * Sends the notice and bind requests for the Alipay screen, routes results to the view and adds
 * each subscription to mRxManager. Both methods do nothing when the model or the view is not
 * attached.
 */
package com.lanvatra.ddzx.ui.withdrawbindalipay;

import com.lanvatra.ddzx.bean.BindAlipayNotesBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class BindAlipayPresenter extends BindAlipayContract.AbstractPresenter {

    @Override
    public void getNotes() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getNotes(),
                new BaseObserver<BaseResponse<BindAlipayNotesBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BindAlipayNotesBean> response) {
                        BindAlipayNotesBean data = response.getData();
                        // Notes are delivered only when the body is non-null, and with no onError
                        // override a failed request gets only BaseObserver's default handling and
                        // leaves the notes view unchanged.
                        if (data != null) {
                            mView.onGetNotes(data);
                        }
                    }
                }));
    }

    @Override
    public void bind(String realName, String account) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.bind(realName, account), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.onBind(true, response.getMessage());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                // Calling the view on error as well matters, because the activity's loading dialog
                // closes only in onBind.
                super.onError(netErrorBean);
                mView.onBind(false, null);
            }
        }));
    }
}
