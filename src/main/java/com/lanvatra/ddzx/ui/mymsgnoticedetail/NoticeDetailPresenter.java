/*
 * Sends the detail request through RetrofitManager with a BaseObserver, adds the subscription to
 * mRxManager and hands the result to the view.
 */
package com.lanvatra.ddzx.ui.mymsgnoticedetail;

import com.lanvatra.ddzx.bean.MyMessageDetailBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class NoticeDetailPresenter extends NoticeDetailContract.AbstractPresenter {

    @Override
    public void getDetail(int id) {
        // With no model or view attached nothing is requested, and onGetDetail is never called.
        if (mModel == null || mView == null) return;
        mRxManager.add(
                RetrofitManager.getInstance().request(mModel.getDetail(id), new BaseObserver<BaseResponse<MyMessageDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyMessageDetailBean> response) {
                        MyMessageDetailBean myMessageDetailBean = response.getData();
                        // A response without data counts as failure, so the view can read the
                        // detail whenever success is true.
                        mView.onGetDetail(myMessageDetailBean != null, myMessageDetailBean);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        // super.onError runs the base observer's error handling before the view is
                        // told of the failure.
                        mView.onGetDetail(false, null);
                    }
                })
        );
    }
}
