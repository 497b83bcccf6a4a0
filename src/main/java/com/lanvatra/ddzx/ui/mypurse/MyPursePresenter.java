/*
 * Runs the wallet screen's two requests through RetrofitManager.request with a BaseObserver. It
 * adds each resulting subscription to mRxManager and passes the outcome to the view. A null income
 * payload and a request error both reach the view as a failure. An announcement error or null
 * payload never calls the view, so the marquee keeps its old content.
 */
package com.lanvatra.ddzx.ui.mypurse;

import com.lanvatra.ddzx.bean.AnnouncementBean;
import com.lanvatra.ddzx.bean.MyPurseIncomeBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MyPursePresenter extends MyPurseContract.AbstractPresenter {
    /**
     * 我的收益
     */
    @Override
    public void getIncome() {
        // Returns silently when no model or view is attached, and then no callback reaches the
        // view.
        if (null == mModel || null == mView) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getIncome(), new BaseObserver<BaseResponse<MyPurseIncomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyPurseIncomeBean> response) {
                        MyPurseIncomeBean myPurseIncomeBean = response.getData();
                        // Success is judged by the payload alone. A response whose data is null is
                        // reported as a failure with a null bean.
                        mView.onGetIncome(null != myPurseIncomeBean, myPurseIncomeBean);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // BaseObserver's default error handling runs first, and then the view is
                        // told the request failed so it can finish its refresh.
                        super.onError(netErrorBean);
                        mView.onGetIncome(false, null);

                    }
                }));
    }

    /**
     * 获取系统通知
     */
    @Override
    public void getAnnouncement() {
        if (null == mModel || null == mView) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getAnnouncement(), new BaseObserver<BaseResponse<AnnouncementBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AnnouncementBean> response) {
                        AnnouncementBean announcementBean = response.getData();
                        // Only a non-null payload is passed on. Its list may still be empty or
                        // null, and onGetAnnouncement treats either case as hiding the marquee.
                        if (null != announcementBean) {
                            mView.onGetAnnouncement(announcementBean.getList());
                        }
                    }
                }));
    }

}
