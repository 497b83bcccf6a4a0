/*
 * Runs the video tab's two requests through RetrofitManager.request, registers each with
 * mRxManager, and reports the results to the view; with a null model or view it returns without
 * any view call.
 */
package com.lanvatra.ddzx.ui.mainvideo;

import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class VideoPresenter extends VideoContract.AbstractPresenter {
    /**
     * The view is told true only when data is present and sign_in_show equals 1; any other value,
     * null data or a failed request all give false.
     */
    @Override
    public void getSignInVisibility() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getSignInVisibility(),
                new BaseObserver<BaseResponse<HomeSignInVisibilityBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeSignInVisibilityBean> response) {
                        HomeSignInVisibilityBean bean = response.getData();
                        mView.onGetSignInVisibility(bean != null && bean.getSign_in_show() == 1);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetSignInVisibility(false);
                    }
                }
        ));
    }

    /**
     * Success here means the request succeeded, so null data still gives onGetChannel(true, null)
     * and leaves the choice between the empty and error states to the view; only onError passes
     * false.
     */
    @Override
    public void getChannel() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getChannel(),
                new BaseObserver<BaseResponse<HomeChannelBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeChannelBean> response) {
                        HomeChannelBean bean = response.getData();
                        mView.onGetChannel(true, bean != null ? bean.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetChannel(false, null);
                    }
                }
        ));
    }
}
