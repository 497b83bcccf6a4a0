/*
 * Fetches one page of withdrawal records and reports it to the fragment. getList hands the model's
 * Observable and an observer to RetrofitManager.request and stores the result in mRxManager. The
 * observer then calls onGetList with the outcome.
 */
package com.lanvatra.ddzx.ui.withdrawrecord;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.WithdrawalRecordBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class WithdrawRecordPresenter extends WithdrawRecordContract.AbstractPresenter {

    @Override
    public void getList(int type, int page, int limit) {
        // With no model or view, the call returns without calling onGetList.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(
                RetrofitManager.getInstance().
                        request(mModel.getList(type, page, limit),
                                new BaseObserver<BaseResponse<WithdrawalRecordBean>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<WithdrawalRecordBean> response) {
                                        WithdrawalRecordBean data = response.getData();
                                        // A response without data reports success with a null
                                        // list, which the fragment treats as an empty page.
                                        mView.onGetList(true, data != null ? data.getList() : null);
                                    }

                                    @Override
                                    public void onError(NetErrorBean error) {
                                        // The base error handling runs first, then the view is
                                        // told of the failure with no records.
                                        super.onError(error);
                                        mView.onGetList(false, null);
                                    }
                                }));
    }
}
