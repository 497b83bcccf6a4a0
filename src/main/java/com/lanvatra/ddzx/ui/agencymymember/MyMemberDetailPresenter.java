/*
 * Runs the member-detail request and splits each reply into two view callbacks: the totals first,
 * then the rows.
 */
package com.lanvatra.ddzx.ui.agencymymember;

import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MyMemberDetailPresenter extends MyMemberDetailContract.AbstractPresenter {
    @Override
    public void getMyMemberDetail(String tabId, int page) {
        // If either the model or the view is missing, nothing is requested and neither view
        // callback runs.
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getMyMemberDetail(tabId, page), new BaseObserver<BaseResponse<MemberListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberListBean> response) {
                        // The reply carries the totals and the page's rows in one object. When it
                        // has data, the totals are sent before the list. When it has none, the
                        // list callback is still called with success and a null list, which the
                        // fragment treats as an empty page.
                        MemberListBean total = response.getData();
                        if (total != null) {
                            mView.onGetMyMemberTotal(total);
                            mView.onGetMyMemberDetail(true, total.getList());
                        } else {
                            mView.onGetMyMemberDetail(true, null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        // Any network or server error reaches the view as a failure with no rows,
                        // so the fragment can close its indicator and undo the page increment.
                        mView.onGetMyMemberDetail(false, null);
                    }
                }));
    }
}
