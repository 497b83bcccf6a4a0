/*
 * Runs the model's share-income Observable through RetrofitManager.request with a BaseObserver. On
 * success it passes the response's list to the view, and on error it reports failure, so the
 * fragment can finish its refresh or load-more state either way.
 */
package com.lanvatra.ddzx.ui.incomedetailshare;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.ShareIncomeBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class ShareIncomePresenter extends ShareIncomeContract.AbstractPresenter {
    @Override
    public void getList(int type, int page, int perPage) {
        // With no model or view attached, the method returns without calling onGetList.
        if (mModel == null || mView == null) {
            return;
        }
        // The resulting subscription is handed to the inherited mRxManager.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getList(type
                , page, perPage), new BaseObserver<BaseResponse<ShareIncomeBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShareIncomeBean> response) {
                ShareIncomeBean shareIncomeBean = response.getData();
                // Missing data becomes a null list, which the fragment treats like an empty page.
                mView.onGetList(true, shareIncomeBean == null ? null
                        : shareIncomeBean.getList());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                // The base error handling runs first; the view then gets a failure with a null
                // list.
                super.onError(netErrorBean);
                mView.onGetList(false, null);
            }
        }));
    }
}
