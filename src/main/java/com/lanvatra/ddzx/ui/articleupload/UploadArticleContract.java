/*
 * Declares the upload screen's contract. The presenter asks the model for the upload notice and
 * sends the result back through the view's onGetUploadNotes.
 */
package com.lanvatra.ddzx.ui.articleupload;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.UploadNotesBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Ties the article upload screen's view, model and presenter together.
 */
public interface UploadArticleContract {

    interface IView extends IBaseView {

        /**
         * With UploadArticlePresenter, data is non-null whenever success is true and null on a
         * network error.
         */
        void onGetUploadNotes(boolean success, UploadNotesBean data);
    }

    interface IModel extends IBaseModel {

        /**
         * 上传文章须知
         */
        Observable<BaseResponse<UploadNotesBean>> getUploadNotes();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        /**
         * 上传文章须知
         */
        public abstract void getUploadNotes();
    }
}
