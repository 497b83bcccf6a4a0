/*
 * Turns each request on the mine screen into a callback on the view. Every public method first
 * checks that both model and view are attached. It then passes the model's `Observable` with a
 * `BaseObserver` to `RetrofitManager.request` and adds the result to `mRxManager`. The callbacks
 * differ on failure: user info, feedback URL and sign-in visibility also tell the view when a
 * request fails, while income, banner and message prompt report nothing on error.
 */
package com.lanvatra.ddzx.ui.mainmine;

import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.MineFeedbackBean;
import com.lanvatra.ddzx.bean.MineIncomeBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.MineUserInfoBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MinePresente extends MineContract.AbstractPresenter {

    @Override
    public void getUserInfo() {
        // Returns silently when the presenter is not attached, so the view is never called and no
        // request is started.
        if (mModel == null || mView == null) {
            return;
        }

        // Registering the request with `mRxManager` keeps it together with the presenter's other
        // work.
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getUserInfo(), new BaseObserver<BaseResponse<MineUserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineUserInfoBean> baseResponse) {
                        MineUserInfoBean information = baseResponse.getData();
                        // The boolean reflects only whether data came back. A successful response
                        // with null data reaches the view as `(false, null)`, the same as a
                        // failure.
                        mView.onGetUserInfo(information != null, information);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        // `super.onError` runs first so the base observer's handling is kept, and
                        // only then is the view told about the failure.
                        mView.onGetUserInfo(false, null);
                    }
                }));
    }

    @Override
    public void getIncome() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getIncome(), new BaseObserver<BaseResponse<MineIncomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineIncomeBean> baseResponse) {
                        MineIncomeBean information = baseResponse.getData();
                        // Null data is dropped without a callback. With no `onError` override
                        // either, the view's income display stays unchanged in that case.
                        if (information != null) {
                            mView.onGetIncome(information);
                        }
                    }
                }));
    }

    @Override
    public void getBanner(int type) {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getBanner(type), new BaseObserver<BaseResponse<BannerBean>>() {
            @Override
            public void onSuccess(BaseResponse<BannerBean> baseResponse) {
                BannerBean data = baseResponse.getData();
                // The view receives null when the response has no data, so `onGetBanner` must
                // handle a null list as well as an empty one.
                mView.onGetBanner(data != null ? data.getList() : null);
            }
        }));
    }

    @Override
    public void getMsgPrompt() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getMsgPrompt(), new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineMessagePromptBean> baseResponse) {
                        MineMessagePromptBean information = baseResponse.getData();
                        if (information != null) {
                            mView.onGetMsgPrompt(information);
                        }
                    }
                }));
    }

    @Override
    public void getFeedbackUrl() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getFeedbackUrl(), new BaseObserver<BaseResponse<MineFeedbackBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineFeedbackBean> baseResponse) {
                        MineFeedbackBean information = baseResponse.getData();
                        // Reports `true` even when the data is null, so the view must check
                        // `information` before reading the URL.
                        mView.onGetFeedbackUrl(true, information);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetFeedbackUrl(false, null);
                    }
                }));
    }

    @Override
    public void getSignInVisibility() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getSignInVisibility(), new BaseObserver<BaseResponse<HomeSignInVisibilityBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeSignInVisibilityBean> baseResponse) {
                        HomeSignInVisibilityBean information = baseResponse.getData();
                        // Visible only when `sign_in_show` equals exactly 1. A value of 0 or 2, or
                        // null data, gives `false`.
                        mView.onGetSignInVisibility(information != null && information.getSign_in_show() == 1);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        // On failure the sign-in entry is reported as hidden, the same result as a
                        // response with the flag turned off.
                        mView.onGetSignInVisibility(false);
                    }
                }));
    }
}
