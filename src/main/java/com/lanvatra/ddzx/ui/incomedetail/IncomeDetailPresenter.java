/*
 * Sends the model's list request through RetrofitManager and reports the outcome to the view
 * through onGetList. The subscription is held in mRxManager.
 */
package com.lanvatra.ddzx.ui.incomedetail;

import com.lanvatra.ddzx.bean.AccountDetailBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

/**
 * 收益明细
 */
public class IncomeDetailPresenter extends IncomeDetailContract.AbstractPresenter {
    @Override
    public void getList(int status, int page, int pageSize) {
        // When the model or view is missing, nothing is requested and the view gets no callback.
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getList(status, page, pageSize),
                    new BaseObserver<BaseResponse<AccountDetailBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<AccountDetailBean> result) {
                            AccountDetailBean data = result.getData();
                            // A successful response without data still reports true, but with a
                            // null list.
                            mView.onGetList(true, data == null ? null : data.getList());
                        }

                        @Override
                        public void onError(NetErrorBean error) {
                            // After the base observer's error handling, the view receives false
                            // and a null list.
                            super.onError(error);
                            mView.onGetList(false, null);
                        }
                    }));
        }
    }
}
