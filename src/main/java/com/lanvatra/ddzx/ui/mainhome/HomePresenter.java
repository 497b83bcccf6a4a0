/*
 * Loads the home screen's data from five independent network requests: sign-in visibility,
 * channels, banners, a dialog and a message prompt. Each method gets an observable from mModel,
 * subscribes through RetrofitManager with a BaseObserver, and registers the result with
 * mRxManager. Results go back to mView through HomeContract callbacks. No method depends on
 * another, so they can be called in any order.
 */
package com.lanvatra.ddzx.ui.mainhome;

import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeDialogBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class HomePresenter extends HomeContract.AbstractPresenter {

    @Override
    public void getSignInVisibility() {
        // If the presenter has no model or view yet, the method returns without sending a request,
        // so the view gets no callback at all.
        if (mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getSignInVisibility(), new BaseObserver<BaseResponse<HomeSignInVisibilityBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeSignInVisibilityBean> response) {
                HomeSignInVisibilityBean data = response.getData();
                // The entry shows only when data exists and sign_in_show is exactly 1. Null data,
                // 0 or any other value all give false.
                mView.onGetSignInVisibility(data != null && data.getSign_in_show() == 1);
            }

            @Override
            public void onError(NetErrorBean bean) {
                super.onError(bean);
                // After the base error handling runs, a failure is reported as hidden, so the view
                // always gets an answer.
                mView.onGetSignInVisibility(false);
            }
        }));
    }

    @Override
    public void getChannel() {
        if (mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getChannel(), new BaseObserver<BaseResponse<HomeChannelBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeChannelBean> response) {
                HomeChannelBean data = response.getData();
                // Success is reported as true even when data is null; in that case the list is
                // null, so onGetChannel must accept a null list.
                mView.onGetChannel(true, data != null ? data.getList() : null);
            }

            @Override
            public void onError(NetErrorBean bean) {
                super.onError(bean);
                // On failure the view gets false with a null list.
                mView.onGetChannel(false, null);
            }
        }));
    }

    @Override
    public void getBanner() {
        if (mModel == null || mView == null)
            return;
        // There is no onError override here, so a failed request produces no onGetBanner call. The
        // view keeps whatever banners it already had.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getBanner(), new BaseObserver<BaseResponse<BannerBean>>() {
            @Override
            public void onSuccess(BaseResponse<BannerBean> response) {
                BannerBean data = response.getData();
                mView.onGetBanner(data != null ? data.getList() : null);
            }
        }));
    }

    @Override
    public void getDialogData() {
        if (mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDialogData(), new BaseObserver<BaseResponse<HomeDialogBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeDialogBean> response) {
                        HomeDialogBean data = response.getData();
                        // A response with no data is dropped silently, and no dialog callback is
                        // made. The same applies to the message prompt below.
                        if (data != null) {
                            mView.onGetDialogData(data);
                        }
                    }
                })
        );
    }

    @Override
    public void getMsgPrompt() {
        if (mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMsgPrompt(), new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineMessagePromptBean> response) {
                MineMessagePromptBean data = response.getData();
                if (data != null) {
                    mView.onGetMsgPrompt(data);
                }
            }
        }));
    }
}
