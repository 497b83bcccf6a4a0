/*
 * Runs the two requests for the apprentice detail screen and reports each outcome to the view.
 * Each call is skipped when the model or view is missing, subscribes through
 * RetrofitManager.request, and registers the subscription with mRxManager. The view then gets a
 * success flag and the data, or false and null on error.
 */
package com.lanvatra.ddzx.ui.memberapprenticedetail;

import com.lanvatra.ddzx.bean.ApprenticeDetailBean;
import com.lanvatra.ddzx.bean.ApprenticeDetailInviteRewardBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class ApprenticeDeatilPresenter extends ApprenticeDetailContract.AbstractPresenter {

    @Override
    public void getDetail(String memberId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDetail(memberId), new BaseObserver<BaseResponse<ApprenticeDetailBean>>(
        ) {
            @Override
            public void onSuccess(BaseResponse<ApprenticeDetailBean> response) {
                ApprenticeDetailBean bean = response.getData();
                // Success here means the response carried a detail bean; an empty body reports
                // false with null.
                mView.onGetDetail(bean != null, bean);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // The base observer handles the error first, then the view is told the load
                // failed.
                mView.onGetDetail(false, null);
            }
        }));

    }

    @Override
    public void getInviteReward(String memberId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInviteReward(memberId), new BaseObserver<BaseResponse<ApprenticeDetailInviteRewardBean>>(
        ) {
            @Override
            public void onSuccess(BaseResponse<ApprenticeDetailInviteRewardBean> response) {
                ApprenticeDetailInviteRewardBean bean = response.getData();
                // Reports true even when the body is empty, passing a null list that the view then
                // ignores.
                mView.onGetInviteReward(true, bean!=null?bean.getList(): null);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onGetInviteReward(false, null);
            }
        }));
    }
}
