/*
 * Fetches the profile through the model and delivers it to the view, registering the subscription
 * with mRxManager.
 */
package com.lanvatra.ddzx.ui.myinfo;

import com.lanvatra.ddzx.bean.MyInfoBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MyInfoPresenter extends MyInfoContract.AbstractPresenter {

    @Override
    public void getInfo() {
        // No request is made until both model and view are attached.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getInfo(), new BaseObserver<BaseResponse<MyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyInfoBean> response) {
                        MyInfoBean entity = response.getData();
                        // Success is derived from the data, not the response: a null payload is
                        // reported as (false, null), matching the error path.
                        mView.onGetInfo(null != entity, entity);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onGetInfo(false, null);
                    }
                }));
    }

}
