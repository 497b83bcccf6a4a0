/*
 * Runs the model's logout request, registers it with mRxManager and reports success or failure to
 * the view.
 */
package com.lanvatra.ddzx.ui.settings;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class SettingsPresenter extends SettingsContract.AbstractPresenter {

    @Override
    public void logout() {
        // Does nothing before a model and a view are attached.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.logout(),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.onLogout(true);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // super.onError runs the base observer's own error handling before the
                        // view is told false.
                        super.onError(error);
                        mView.onLogout(false);
                    }
                }));
    }
}
