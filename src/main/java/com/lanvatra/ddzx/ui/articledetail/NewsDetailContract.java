/*
 * Declares the contract for the article detail screen, which loads share data, a WX app id, task
 * details, a newbie task reward and the article's favorite state, and toggles that state. The
 * model returns RxJava Observables of BaseResponse. The presenter passes each one to
 * RetrofitManager.request and reports the outcome to the view through a matching on… callback that
 * carries a success flag.
 */
package com.lanvatra.ddzx.ui.articledetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ArticleFavoriteStatusBean;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 详情
 */
public interface NewsDetailContract {
    /**
     * Each method only builds the request Observable; the presenter is what passes it on to
     * RetrofitManager.request.
     */
    interface IModel extends IBaseModel{
        Observable<BaseResponse<ArticleShareBean>> getShareData(int id, int type);

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();

        Observable<BaseResponse<TaskCenterTaskDetailBean>> getTaskDetail(String taskId);

        /**
         * Returns an untyped BaseResponse because the caller reads only its message, never a data
         * payload.
         */
        Observable<BaseResponse> getNewbieTaskReward(int id);

        Observable<BaseResponse<ArticleFavoriteStatusBean>> getFavoriteStatus(int id);

        Observable<BaseResponse> favorite(int id, int status);
    }

    interface IView extends IBaseView{
        /**
         * The presenter reports isSuccess as true only when the response data is non-null, and
         * passes null data on every failure.
         */
        void onGetShareData(boolean isSuccess, ArticleShareBean data);

        void onShowThirdAppDialog(boolean isSuccess, WXAppIdBean data);

        void onGetTaskDetail(boolean isSuccess, TaskCenterTaskDetailBean data);

        /**
         * Gets the server message on success and null on error.
         */
        void onGetNewbieTaskReward(boolean isSuccess, String msg);

        void onGetFavoriteStatus(boolean isSuccess, ArticleFavoriteStatusBean data);

        void onFavorite(boolean isSuccess, String msg);

        void onGetWxAppId(boolean isSuccess, WXAppIdBean data);
    }

    /**
     * Subclasses use the mModel, mView and mRxManager fields they inherit from BasePresenter
     * without declaring them.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 获取分享数据
         */
        public abstract void getShareData(int id, int type);

        /**
         * 显示三方app
         */
        public abstract void showThirdAppDialog();

        /**
         * 获取appId
         */
        public abstract void getWxAppId();

        /**
         * 获取任务详情
         */
        public abstract void getTaskDetail(String taskId);

        /**
         * 获取新人奖励
         */
        public abstract void getNewbieTaskReward(int taskId);

        /**
         * 获取收藏状态
         * @param id
         */
        public abstract void getFavoriteStatus(int id);

        /**
         * 收藏、取消收藏
         * @param id
         * @param status
         */
        public abstract void favorite(int id, int status);
    }
}
