/*
 * Requests one page through the model, subscribes with an observer and passes the result to the
 * view. A successful response with data calls both view callbacks, and one with no data calls only
 * the row callback with null.
 */
package com.lanvatra.ddzx.ui.agencypushlist;

import com.lanvatra.ddzx.bean.AgencyPushListBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

/**
 * 专属推送 - 列表
 */
public class AgencyPushListPresenter extends AgencyPushListContract.AbstractPresenter {

    @Override
    public void getList(int page, int perPage) {
        // Returns without any view callback when either side is absent.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getList(page, perPage), new BaseObserver<BaseResponse<AgencyPushListBean>>() {
            @Override
            public void onSuccess(BaseResponse<AgencyPushListBean> response) {
                AgencyPushListBean bean = response.getData();
                if (bean != null) {
                    mView.onGetList(bean);
                }
                // A missing body still counts as success with a null row list, which the activity
                // treats as an empty refresh or as the end of paging.
                mView.onGetList(true, bean != null ? bean.getData() : null);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // Errors always report failure with no rows, so the activity can close its spinner
                // and roll back the page.
                mView.onGetList(false, null);
            }
        }));
    }
}
