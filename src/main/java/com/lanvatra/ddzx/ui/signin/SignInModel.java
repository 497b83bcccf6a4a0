/*
 * Creates a Retrofit service interface through the shared RetrofitManager and returns that
 * service's Observable for each call. The Observable is handed back unsubscribed, and
 * SignInPresenter starts it through RetrofitManager.request. Sign-in calls use ApiService.SignIn,
 * task calls use ApiService.TaskCenter, and the share and app-id calls use ApiService itself.
 */
package com.lanvatra.ddzx.ui.signin;

import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.SignInBean;
import com.lanvatra.ddzx.bean.SignInInitDataBean;
import com.lanvatra.ddzx.bean.SignInIsShowRecommedArticleDialogBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class SignInModel implements SignInContract.IModel {

  @Override
  public Observable<BaseResponse<SignInInitDataBean>> getInitData() {
    // This class keeps no service instance between calls; createService is asked for one on every
    // request.
    return RetrofitManager.getInstance().createService(ApiService.SignIn.class).initData();
  }

  @Override
  public Observable<BaseResponse<SignInIsShowRecommedArticleDialogBean>> isShowRecommendArticleDialog() {
    return RetrofitManager.getInstance().createService(ApiService.SignIn.class).isShowRecommedArticleDialog();
  }

  @Override
  public Observable<BaseResponse<SignInBean>> signIn() {
    return RetrofitManager.getInstance().createService(ApiService.SignIn.class).signIn();
  }

  @Override
  public Observable<BaseResponse<ArticleShareBean>> getShareData(int id, int type) {
    return RetrofitManager.getInstance().createService(ApiService.class).articleShare(id, type);
  }

  @Override
  public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
    // The constant 2 is always sent as the only argument; callers cannot choose it.
    return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
  }

  @Override
  public Observable<BaseResponse<TaskCenterTaskDetailBean>> getTaskDetail(String taskId) {
    return RetrofitManager.getInstance().createService(ApiService.TaskCenter.class).taskDetail(taskId);
  }

  @Override
  public Observable<BaseResponse> getNewbieTaskReward(int taskId) {
    return RetrofitManager.getInstance().createService(ApiService.TaskCenter.class).getNewbieTaskReward(taskId);
  }

}
