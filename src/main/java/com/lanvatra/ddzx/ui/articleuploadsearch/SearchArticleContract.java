/*
 * Declares the roles of the article upload screen. The presenter takes a URL from the view, asks
 * the model for an Observable, and reports a plain success flag back through
 * IView.onUploadArticle.
 */
package com.lanvatra.ddzx.ui.articleuploadsearch;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface SearchArticleContract {

    interface IView extends IBaseView {

        /**
         * Called with true from the presenter's onSuccess and false from its onError.
         */
        void onUploadArticle(boolean success);
    }

    interface IModel extends IBaseModel {

        /**
         * 上传文章
         */
        Observable<BaseResponse> uploadArticle(String wxArticleUrl);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        /**
         * 上传文章
         */
        public abstract void uploadArticle(String wxArticleUrl);
    }
}
