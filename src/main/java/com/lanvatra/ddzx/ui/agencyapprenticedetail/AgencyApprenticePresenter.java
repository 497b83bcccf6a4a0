/*
 * Drives the apprentice detail screen by asking the model for member info and for a page of
 * contribution records, then forwarding the results to the view. Both methods do nothing while the
 * model or view is not attached. The detail request is registered with add. The record request
 * goes through replace under the "list" key.
 */
package com.lanvatra.ddzx.ui.agencyapprenticedetail;

import com.lanvatra.ddzx.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class AgencyApprenticePresenter extends AgencyApprenticeContract.AbstractPresenter {

    @Override
    public void getDetail(String member) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDetail(member),
                new BaseObserver<BaseResponse<MemberInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberInfoBean> response) {
                        MemberInfoBean bean = response.getData();
                        // A null payload is dropped, so the view hears nothing. A failed request
                        // gets only the default onError handling of BaseObserver.
                        if (bean != null) {
                            mView.onGetDetail(bean);
                        }
                    }
                }));
    }

    @Override
    public void getContributionRecord(String memberId, int type, int page) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.replace("list", RetrofitManager.getInstance().request(mModel.getContributionRecord(memberId, type, page),
                new BaseObserver<BaseResponse<AgencyApprenticeDetailContributionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AgencyApprenticeDetailContributionBean> response) {
                        AgencyApprenticeDetailContributionBean bean = response.getData();
                        // The view always gets both callbacks on success. A null payload gives a
                        // successful record callback with a null list.
                        mView.onGetContribution(bean);
                        mView.onGetContributionRecord(true, bean != null ? bean.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        // On failure both callbacks still fire, with null data and a false flag,
                        // so the view learns of failure through the same two methods it uses for
                        // success.
                        super.onError(bean);
                        mView.onGetContribution(null);
                        mView.onGetContributionRecord(false, null);
                    }
                }));
    }
}
