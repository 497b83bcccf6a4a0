/*
 * Sends the message-list request through RetrofitManager with a BaseObserver, adds the
 * subscription to mRxManager and reports the outcome to the view. On success the view gets the
 * response's list, or null when the response has no data. Errors report failure with null data.
 */
package com.lanvatra.ddzx.ui.mymsgnotice;

import com.lanvatra.ddzx.bean.MyMessageBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class NoticePresenter extends NoticeContract.AbstractPresenter {

    @Override
    public void getList(int type, int page, int rows) {
        // With no model or view attached the call returns at once, and the view gets no callback.
        if (mModel == null || mView == null) return;
        mRxManager.add(
                RetrofitManager.getInstance().request(mModel.getList(type, page, rows), new BaseObserver<BaseResponse<MyMessageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyMessageBean> response) {
                        MyMessageBean myMessageBean = response.getData();
                        mView.onGetList(true, myMessageBean == null ? null : myMessageBean.getList());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onGetList(false, null);
                    }
                })
        );
    }
}
