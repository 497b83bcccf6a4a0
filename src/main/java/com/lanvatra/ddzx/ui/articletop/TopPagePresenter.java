package com.lanvatra.ddzx.ui.articletop;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

/**
 * Loads one page of a ranking list and hands its items to the ranking page.
 */
public class TopPagePresenter extends TopPageContract.AbstractPresenter {

    /**
     * Nothing is sent when the model or view is gone, and the page then gets no callback.
     */
    @Override
    public void getList(int type, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getList(type, page, perPage),
                new BaseObserver<BaseResponse<ArticleListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArticleListBean> response) {
                        ArticleListBean data = response.getData();
                        // A reply without a body still counts as a success with a null list,
                        // which the page treats as an empty page.
                        mView.onGetList(true, data != null ? data.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base observer handles the error first; the page only learns that the
                        // load failed, with a null list.
                        super.onError(error);
                        mView.onGetList(false, null);
                    }
                }));
    }
}
