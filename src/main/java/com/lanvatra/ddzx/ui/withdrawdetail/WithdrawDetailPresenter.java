/*
 * Runs the model's fetch through the Retrofit manager, keeps the subscription in mRxManager and
 * reports the result to the view. A successful response with null data is reported as failure, the
 * same as a network error.
 */
package com.lanvatra.ddzx.ui.withdrawdetail;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.WithdrawDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class WithdrawDetailPresenter extends WithdrawDetailContract.AbstractPresenter {

    @Override
    public void getDetail(int id) {
        if (mView == null || mModel == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDetail(id), new BaseObserver<BaseResponse<WithdrawDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawDetailBean> response) {
                WithdrawDetailBean detail = response.getData();
                mView.onGetDetail(detail != null, detail);
            }

            @Override
            public void onError(NetErrorBean error) {
                // The base observer handles the error first; the view is then told of the failure
                // with a null bean.
                super.onError(error);
                mView.onGetDetail(false, null);
            }
        }));
    }
}
