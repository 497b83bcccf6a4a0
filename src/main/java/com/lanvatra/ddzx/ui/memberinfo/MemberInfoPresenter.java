/*
 * Loads a member's details through the model and reports the outcome to the view; the subscription
 * is handed to mRxManager.
 */
package com.lanvatra.ddzx.ui.memberinfo;

import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MemberInfoPresenter extends MemberInfoContract.AbstractPresenter {

    @Override
    public void getMemberInfo(String memberId) {
        // Nothing is requested unless both model and view are attached.
        if (null == mModel || null == mView) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getMemberInfo(memberId), new BaseObserver<BaseResponse<MemberInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberInfoBean> response) {
                        MemberInfoBean memberInfoBean = response.getData();
                        // Both branches pass true, so an empty response reaches the view as
                        // success with a null bean.
                        if (null != memberInfoBean) {
                            mView.onGetMemberInfo(true, memberInfoBean);
                        } else {
                            mView.onGetMemberInfo(true, null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base observer's error handling runs before the view hears of the
                        // failure.
                        super.onError(error);
                        mView.onGetMemberInfo(false, null);
                    }
                }));
    }

}
