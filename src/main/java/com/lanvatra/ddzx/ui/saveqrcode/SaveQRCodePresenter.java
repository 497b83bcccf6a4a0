/*
 * Requests the invite link through the model and reports the outcome to the view through
 * onGetInviteUrl. A reply without data and a network error both arrive as failure, with a null
 * bean.
 */
package com.lanvatra.ddzx.ui.saveqrcode;

import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

/**
 * Implements the contract's single request method for the save-QR-code screen.
 */
public class SaveQRCodePresenter extends SaveQRCodeContract.AbstractPresenter {

    @Override
    public void getInviteUrl(int type) {
        // If the model or view is not attached, nothing is requested and the view gets no
        // callback, so its loading dialog stays shown.
        if (mModel == null || mView == null) {
            return;
        }
        // The subscription goes into mRxManager, alongside the presenter's other requests.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInviteUrl(type),
                new BaseObserver<BaseResponse<InviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteBean> response) {
                        InviteBean bean = response.getData();
                        // A reply without data counts as a failure.
                        mView.onGetInviteUrl(bean != null, bean);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base error handling runs before the view is told of the failure.
                        super.onError(error);
                        mView.onGetInviteUrl(false, null);
                    }
                }));
    }
}
