/*
 * Runs the model's page request through RetrofitManager and reports the outcome to the view; the
 * subscription is kept in mRxManager.
 */
package com.lanvatra.ddzx.ui.articleuploadhistory;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.UploadHistoryBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class UploadHistoryPresenter extends UploadHistoryContract.AbstractPresenter {

    @Override
    public void getList(int pageNum,int pageSize) {
        // Returns without calling the view if the model or view is missing, so the fragment gets
        // no onGetList for that call.
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getList(pageNum,pageSize), new BaseObserver<BaseResponse<UploadHistoryBean>>() {

            @Override
            public void onSuccess(BaseResponse<UploadHistoryBean> baseResponse) {
                UploadHistoryBean bean = baseResponse.getData();
                // A response without data counts as a success with a null list, which the fragment
                // treats like an empty page.
                mView.onGetList(true, bean != null ? bean.getList() : null);
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                super.onError(errorBean);
                mView.onGetList(false, null);
            }

        }));

    }

}
