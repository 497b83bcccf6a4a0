/*
 * Runs the three withdrawal requests and reports each result to the view. Each method wraps the
 * model's Observable with RetrofitManager.request and a BaseObserver, and adds the result to
 * mRxManager with the presenter's other subscriptions. On error, BaseObserver's own handling runs
 * first, then the view gets false and null.
 */
package com.lanvatra.ddzx.ui.withdraw;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.WithdrawBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class WithdrawPresenter extends WithdrawContract.AbstractPresenter {

    @Override
    public void getData() {
        // Without an attached model and view the request is skipped, and the view gets no callback
        // at all.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getData(), new BaseObserver<BaseResponse<WithdrawBean>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawBean> response) {
                WithdrawBean data = response.getData();
                // A successful response with no body still counts as failure, because null data
                // gives onGetData(false, null).
                mView.onGetData(data != null, data);
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                mView.onGetData(false, null);
            }
        }));
    }

    @Override
    public void bindWx(String account) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.bindWx(account), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Any response reaching onSuccess counts as bound, and the server message is
                // passed on as is.
                mView.onBindWx(true, response.getMessage());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                mView.onBindWx(false, null);
            }
        }));
    }

    @Override
    public void withdraw(int money, int payWay) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.withdraw(money, payWay), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.onWithdraw(true, response.getMessage());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                mView.onWithdraw(false, null);
            }
        }));
    }
}
