/*
 * Runs the income-record request through the Retrofit manager and routes the outcome to the view.
 * A response with data sends the summary first, then the rows. A response without data reports
 * success with a null list. An error reports failure. The subscription is held in mRxManager.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import com.lanvatra.ddzx.bean.IncomeRecordBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class IncomeRecordPagePresenter extends IncomeRecordPageContract.AbstractPresenter {

    @Override
    public void getIncomeRecord(int page, int perPage, int type) {
        // If the model or view is absent, nothing is requested and the view gets no result
        // callback.
        if (mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getIncomeRecord(page, perPage, type), new BaseObserver<BaseResponse<IncomeRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<IncomeRecordBean> response) {
                IncomeRecordBean bean = response.getData();
                if (bean != null) {
                    mView.onGetIncome(bean);
                    // Summary before rows, so the header totals update on every page, load-more
                    // included.
                    mView.onGetIncomeRecord(true, bean.getList());
                } else {
                    mView.onGetIncomeRecord(true, null);
                }
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // The fragment uses this failure to end its loading UI and to step the page back
                // after a failed load-more.
                mView.onGetIncomeRecord(false, null);
            }
        }));
    }

}
