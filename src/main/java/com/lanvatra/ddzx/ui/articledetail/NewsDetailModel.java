/*
 * Builds each detail-screen request by asking RetrofitManager for an API service interface and
 * calling one endpoint on it. Nothing here subscribes or handles errors; that is left to the
 * presenter.
 */
package com.lanvatra.ddzx.ui.articledetail;

import com.lanvatra.ddzx.bean.ArticleFavoriteStatusBean;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Each method creates its service through RetrofitManager.createService on every call, and none of
 * them keeps a reference to it.
 */
public class NewsDetailModel implements NewsDetailContract.IModel{
    @Override
    public Observable<BaseResponse<ArticleShareBean>> getShareData(int id, int type) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .articleShare(id, type);
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // Sends the fixed argument 2 on every call, so callers cannot choose a different value.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .wxAppId(2);
    }

    @Override
    public Observable<BaseResponse<TaskCenterTaskDetailBean>> getTaskDetail(String taskId) {
        // Task requests go through the nested ApiService.TaskCenter interface, not ApiService
        // itself.
        return RetrofitManager.getInstance().createService(ApiService.TaskCenter.class)
                .taskDetail(taskId);
    }

    @Override
    public Observable<BaseResponse> getNewbieTaskReward(int id) {
        return RetrofitManager.getInstance().createService(ApiService.TaskCenter.class)
                .getNewbieTaskReward(id);
    }

    @Override
    public Observable<BaseResponse<ArticleFavoriteStatusBean>> getFavoriteStatus(int id) {
        // Favorite status and the favorite toggle both use the nested ApiService.Article
        // interface.
        return RetrofitManager.getInstance().createService(ApiService.Article.class)
                .favoriteStatus(id);
    }

    @Override
    public Observable<BaseResponse> favorite(int id, int status) {
        // Passes status to the endpoint unchanged; any mapping from status to favorite or
        // unfavorite happens on the server.
        return RetrofitManager.getInstance().createService(ApiService.Article.class)
                .favorite(id, status);
    }
}
