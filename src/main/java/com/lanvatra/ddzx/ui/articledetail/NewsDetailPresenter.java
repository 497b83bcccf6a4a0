/*
 * Runs each detail-screen request by passing the model's Observable to RetrofitManager.request
 * together with a BaseObserver. Every observer turns the outcome into one view callback. When a
 * request returns data, success means the data is non-null; for the reward and favorite requests,
 * success simply means no error. Requests are kept with mRxManager.add, so calls of the same kind
 * can overlap, and each one answers its own callback.
 */
package com.lanvatra.ddzx.ui.articledetail;

import com.lanvatra.ddzx.bean.ArticleFavoriteStatusBean;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class NewsDetailPresenter extends NewsDetailContract.AbstractPresenter {
    @Override
    public void getShareData(int id, int type) {
        // If the model or view is not set, the call does nothing and the view never gets a
        // callback, so any loading state the view shows must be cleared some other way.
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getShareData(id, type)
                    , new BaseObserver<BaseResponse<ArticleShareBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<ArticleShareBean> bean) {
                            // A response whose data is null counts as a failure, so the view never
                            // gets isSuccess true together with null data.
                            ArticleShareBean data = bean.getData();
                            mView.onGetShareData(data != null, data);
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            // Calls super first so that BaseObserver's own error handling runs
                            // before the view is told.
                            super.onError(bean);
                            mView.onGetShareData(false, null);
                        }
                    }));
        }
    }

    /**
     * Sends the same WX app id request as getWxAppId, but reports the result to
     * onShowThirdAppDialog, which lets the view tell the two uses apart.
     */
    @Override
    public void showThirdAppDialog() {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId()
                    , new BaseObserver<BaseResponse<WXAppIdBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<WXAppIdBean> bean) {
                            WXAppIdBean data = bean.getData();
                            mView.onShowThirdAppDialog(data != null, data);
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            super.onError(bean);
                            mView.onShowThirdAppDialog(false, null);
                        }
                    }));
        }
    }

    @Override
    public void getWxAppId() {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId()
                    , new BaseObserver<BaseResponse<WXAppIdBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<WXAppIdBean> bean) {
                            WXAppIdBean data = bean.getData();
                            mView.onGetWxAppId(data != null, data);
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            super.onError(bean);
                            mView.onGetWxAppId(false, null);
                        }
                    }));
        }
    }

    @Override
    public void getTaskDetail(String taskId) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getTaskDetail(taskId)
                    , new BaseObserver<BaseResponse<TaskCenterTaskDetailBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<TaskCenterTaskDetailBean> bean) {
                            TaskCenterTaskDetailBean data = bean.getData();
                            mView.onGetTaskDetail(data != null, data);
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            super.onError(bean);
                            mView.onGetTaskDetail(false, null);
                        }
                    }));
        }
    }

    @Override
    public void getNewbieTaskReward(int taskId) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getNewbieTaskReward(taskId)
                    , new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse bean) {
                            // Reports success as soon as the request does not fail, without
                            // checking any payload, and passes on the server's message.
                            mView.onGetNewbieTaskReward(true, bean.getMessage());
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            super.onError(bean);
                            // Gives the view a null message on failure, so the view has to supply
                            // its own error text.
                            mView.onGetNewbieTaskReward(false, null);
                        }
                    }));
        }
    }

    @Override
    public void getFavoriteStatus(int id) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getFavoriteStatus(id)
                    , new BaseObserver<BaseResponse<ArticleFavoriteStatusBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<ArticleFavoriteStatusBean> bean) {
                            ArticleFavoriteStatusBean data = bean.getData();
                            mView.onGetFavoriteStatus(data != null, data);
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            super.onError(bean);
                            mView.onGetFavoriteStatus(false, null);
                        }
                    }));
        }
    }

    @Override
    public void favorite(int id, int status) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.favorite(id, status)
                    , new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse bean) {
                            // As with the reward, success depends only on the absence of an error,
                            // and the view gets the server's message.
                            mView.onFavorite(true, bean.getMessage());
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            super.onError(bean);
                            mView.onFavorite(false, null);
                        }
                    }));
        }
    }
}
