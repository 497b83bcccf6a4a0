/*
 * Builds the article API service from the shared RetrofitManager and returns its upload-notice
 * request as an Observable.
 */
package com.lanvatra.ddzx.ui.articleupload;

import com.lanvatra.ddzx.bean.UploadNotesBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Fetches the notice shown before an article upload.
 */
public class UploadArticleModel implements UploadArticleContract.IModel {

    @Override
    public Observable<BaseResponse<UploadNotesBean>> getUploadNotes() {
        // A service is requested from RetrofitManager on every call rather than kept in a field.
        return RetrofitManager.getInstance().createService(ApiService.Article.class).uploadNotes();
    }
}
