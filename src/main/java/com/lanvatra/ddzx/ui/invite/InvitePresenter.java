/*
 * Turns the model's two Observables into view callbacks. Each fetch returns quietly when the model
 * or view is missing, subscribes through RetrofitManager.request and registers the result with
 * mRxManager. The URL fetch reports both success and failure; the image fetch calls back only on
 * success, passing null when the response has no data.
 */
package com.lanvatra.ddzx.ui.invite;

import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.InviteImagesBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class InvitePresenter extends InviteContract.AbstractPresenter {

    @Override
    public void getImages() {
        // When detached, the view never hears back, so the activity's loading state rests on the
        // URL call alone.
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getImages(), new BaseObserver<BaseResponse<InviteImagesBean>>() {
            @Override
            public void onSuccess(BaseResponse<InviteImagesBean> inviteImagesBeanBaseResponse) {
                InviteImagesBean bean = inviteImagesBeanBaseResponse.getData();
                // No onError override here, so a failed image request never reaches the view; a
                // missing body becomes null, which the activity ignores.
                mView.onGetImages(bean != null ? bean.getList() : null);
            }
        }));
    }

    @Override
    public void getiInviteUrl(int type) {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInviteUrl(type), new BaseObserver<BaseResponse<InviteBean>>() {
            @Override
            public void onSuccess(BaseResponse<InviteBean> inviteBeanBaseResponse) {
                InviteBean bean = inviteBeanBaseResponse.getData();
                // Success is judged by the data alone, so a response without data is reported the
                // same way as a network error.
                mView.onGetInviteUrl(bean != null, bean);
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                mView.onGetInviteUrl(false, null);
            }
        }));
    }
}
