/*
 * Runs the main screen's two requests and passes their results to the view. Each request goes
 * through RetrofitManager.request with a BaseObserver and is added to mRxManager. Success is
 * reported as true only when the response data is non-null. On error, the base handler runs first,
 * and then the view is given false with null data.
 */
package com.lanvatra.ddzx.ui.main;

import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MainPresenter extends MainContract.AbstractPresenter {

    @Override
    public void getMineMessagePrompt() {
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getMineMessagePrompt(), new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineMessagePromptBean> response) {
                        MineMessagePromptBean mineMessagePromptBean = response.getData();
                        // Passing data != null as the success flag lets the view read data only
                        // when it exists.
                        mView.onGetMineMessagePrompt(mineMessagePromptBean != null, mineMessagePromptBean);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onGetMineMessagePrompt(false, null);
                    }
                }));
    }

    @Override
    public void showThirdAppDialog() {
        // Skips the request when the model or the view is missing.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.showThirdAppDialog(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXAppIdBean> response) {
                        WXAppIdBean wxAppIdBean = response.getData();
                        mView.onShowThirdAppDialog(wxAppIdBean != null, wxAppIdBean);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onShowThirdAppDialog(false, null);
                    }
                }));
    }
}
