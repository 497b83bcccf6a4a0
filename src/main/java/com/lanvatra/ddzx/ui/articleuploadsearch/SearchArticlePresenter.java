/*
 * Runs the upload request and reports the outcome to the view. uploadArticle passes the model's
 * Observable and a BaseObserver to RetrofitManager.request and keeps the resulting subscription in
 * mRxManager. Success maps to onUploadArticle(true), and an error maps to onUploadArticle(false)
 * after the base error handling.
 */
package com.lanvatra.ddzx.ui.articleuploadsearch;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class SearchArticlePresenter extends SearchArticleContract.AbstractPresenter {

    @Override
    public void uploadArticle(String wxArticleUrl) {
        // Without an attached view or model there is nothing to report to, so the call does
        // nothing.
        if (mView == null || mModel == null) {
            return;
        }
        // Storing the subscription in mRxManager keeps it with the presenter's other
        // subscriptions.
        mRxManager.add(
                RetrofitManager.getInstance()
                .request(mModel.uploadArticle(wxArticleUrl), new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.onUploadArticle(true);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base handling runs first, then the view is told.
                        super.onError(error);
                        mView.onUploadArticle(false);
                    }
                })
        );
    }
}
