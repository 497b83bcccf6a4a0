/*
 * Requests the upload notice through the model and reports the outcome to the view through
 * onGetUploadNotes. A reply without data and a network error both arrive as failure.
 */
package com.lanvatra.ddzx.ui.articleupload;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.UploadNotesBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class UploadArticlePresenter extends UploadArticleContract.AbstractPresenter {

    @Override
    public void getUploadNotes() {
        // If the model or view is not attached, nothing is requested and the view gets no
        // callback.
        if (mModel == null || mView == null) {
            return;
        }
        // The subscription goes into mRxManager, alongside the presenter's other requests.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getUploadNotes(),
                new BaseObserver<BaseResponse<UploadNotesBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadNotesBean> response) {
                        UploadNotesBean data = response.getData();
                        // A reply without data counts as a failure, so success never comes with
                        // null.
                        mView.onGetUploadNotes(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base handling of the error runs first, and only then is the view
                        // told of the failure.
                        super.onError(error);
                        mView.onGetUploadNotes(false, null);
                    }
                }));
    }
}
