/*
 * Supplies the upload-history request for one page through the Article service created by
 * RetrofitManager; the returned Observable sends nothing until the presenter subscribes to it.
 */
package com.lanvatra.ddzx.ui.articleuploadhistory;

import com.lanvatra.ddzx.bean.UploadHistoryBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class UploadHistoryModel implements UploadHistoryContract.IModel {

    @Override
    public Observable<BaseResponse<UploadHistoryBean>> getList(int pageNum,int pageSize) {
        return RetrofitManager.getInstance().createService(ApiService.Article.class).uploadHistory(pageNum,pageSize);
    }

}
