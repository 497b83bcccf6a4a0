/*
 * Subscribes to the model's Observables and forwards their replies to the view. Profile requests
 * are added to mRxManager, while each contribution request goes through replace under the "list"
 * key. Once subscribed, every contribution reply, whether success or error, ends in one
 * onGetContributionList call so the view can stop its indicator.
 */
package com.lanvatra.ddzx.ui.agencymemberdetail;

import com.lanvatra.ddzx.bean.MemberDetailBean;
import com.lanvatra.ddzx.bean.MemberDetailContributionBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MemberDetailPresenter extends MemberDetailContract.AbstractPresenter {

    @Override
    public void getDetail(String memberId) {
        // Returns quietly until both model and view are attached, and the activity then gets no
        // callback.
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDetail(memberId), new BaseObserver<BaseResponse<MemberDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberDetailBean> response) {
                MemberDetailBean bean = response.getData();
                // A reply with no data is dropped, and the view is not told.
                if (bean != null) {
                    mView.onGetDetail(bean);
                }
            }
        }));
    }

    @Override
    public void getContribution(String memberId, int contributionType, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.replace("list", RetrofitManager.getInstance().request(mModel.getContribution(memberId, contributionType, page, perPage), new BaseObserver<BaseResponse<MemberDetailContributionBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberDetailContributionBean> response) {
                MemberDetailContributionBean bean = response.getData();
                if (bean != null) {
                    mView.onGetContribution(bean);
                    mView.onGetContributionList(true, bean.getList());
                } else {
                    // No data counts as success with an empty page, which clears the rows or ends
                    // paging in the activity.
                    mView.onGetContributionList(true, null);
                }
            }


            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // Errors carry no list, and the view is told only after BaseObserver's own onError
                // has run.
                mView.onGetContributionList(false, null);
            }
        }));
    }
}
