/*
 * Runs the member-list request and reports back to the view: success with the response's list, or
 * failure with a null list. The subscription is registered with mRxManager. Nothing is requested
 * when either the model or the view is missing.
 */
package com.lanvatra.ddzx.ui.agencymemberlist;

import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MemberListPresenter extends MemberListContract.AbstractPresenter {

    @Override
    public void getMemberList(int lifecycleType, int page, String memberId) {

        // Without a model or a view there is nothing to ask and no one to report to, so no
        // callback follows.
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(
                RetrofitManager.getInstance()
                        .request(mModel.getMemberList(lifecycleType, page, memberId),
                                new BaseObserver<BaseResponse<MemberListBean>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<MemberListBean> response) {
                                        MemberListBean data = response.getData();
                                        if (data != null) {
                                            mView.onGetMemberList(true, data.getList());
                                        } else {
                                            // A response without data still counts as success, and
                                            // the view treats the null list as an empty page.
                                            mView.onGetMemberList(true, null);
                                        }
                                    }

                                    @Override
                                    public void onError(NetErrorBean error) {
                                        // The base observer's error handling runs first, and only
                                        // then is the view told of the failure.
                                        super.onError(error);
                                        mView.onGetMemberList(false, null);
                                    }
                                })
        );
    }
}
