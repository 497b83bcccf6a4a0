/*
 * Turns each model call into a subscribed request and reports the outcome to the attached view.
 * Every method follows the same path. It returns early if the model or view is missing, wraps the
 * model's Observable in a BaseObserver through RetrofitManager.request, and adds the result to
 * mRxManager. On success the view gets true only when the response carries data. On error the base
 * handling runs first, and then the view gets false with null.
 */
package com.lanvatra.ddzx.ui.signin;

import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.SignInBean;
import com.lanvatra.ddzx.bean.SignInInitDataBean;
import com.lanvatra.ddzx.bean.SignInIsShowRecommedArticleDialogBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class SignInPresenter extends SignInContract.AbstractPresenter {

  @Override
  public void getInitData() {
    // A call made while the model or view is null is dropped with no view callback, so callers
    // cannot count on always hearing back.
    if (mModel == null || mView == null) return;
    mRxManager.add(RetrofitManager.getInstance().request(mModel.getInitData(), new BaseObserver<BaseResponse<SignInInitDataBean>>() {
      @Override
      public void onSuccess(BaseResponse<SignInInitDataBean> response) {
        SignInInitDataBean data = response.getData();
        // A response with null data counts as failure: the view receives false and null, the same
        // as a network error.
        mView.onGetInitData(data != null, data);
      }

      @Override
      public void onError(NetErrorBean bean) {
        // Runs BaseObserver's shared error handling before telling the view about the failure.
        super.onError(bean);
        mView.onGetInitData(false, null);
      }
    }));
  }

  @Override
  public void isShowRecommendArticleDialog() {
    if (mModel == null || mView == null) return;
    mRxManager.add(RetrofitManager.getInstance().request(mModel.isShowRecommendArticleDialog(), new BaseObserver<BaseResponse<SignInIsShowRecommedArticleDialogBean>>() {
      @Override
      public void onSuccess(BaseResponse<SignInIsShowRecommedArticleDialogBean> response) {
        SignInIsShowRecommedArticleDialogBean data = response.getData();
        // Same null-data rule as getInitData: a successful response without data still reaches the
        // view as false.
        mView.onIsShowRecommendArticleDialog(data != null, data);
      }

      @Override
      public void onError(NetErrorBean bean) {
        super.onError(bean);
        mView.onIsShowRecommendArticleDialog(false, null);
      }
    }));
  }

  @Override
  public void signIn() {
    if (mModel == null || mView == null) return;
    mRxManager.add(RetrofitManager.getInstance().request(mModel.signIn(), new BaseObserver<BaseResponse<SignInBean>>() {
      @Override
      public void onSuccess(BaseResponse<SignInBean> response) {
        SignInBean data = response.getData();
        mView.onSignIn(data != null, data);
      }

      @Override
      public void onError(NetErrorBean bean) {
        super.onError(bean);
        mView.onSignIn(false, null);
      }
    }));
  }

  @Override
  public void getShareData(int id, int type) {
    if (mModel == null || mView == null) return;
    mRxManager.add(RetrofitManager.getInstance().request(mModel.getShareData(id, type), new BaseObserver<BaseResponse<ArticleShareBean>>() {
      @Override
      public void onSuccess(BaseResponse<ArticleShareBean> response) {
        ArticleShareBean data = response.getData();
        mView.onGetShareData(data != null, data);
      }

      @Override
      public void onError(NetErrorBean bean) {
        super.onError(bean);
        mView.onGetShareData(false, null);
      }
    }));
  }

  @Override
  public void getWxAppId() {
    if (mModel == null || mView == null) return;
    mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
      @Override
      public void onSuccess(BaseResponse<WXAppIdBean> response) {
        WXAppIdBean data = response.getData();
        mView.onGetWxAppId(data != null, data);
      }

      @Override
      public void onError(NetErrorBean bean) {
        super.onError(bean);
        mView.onGetWxAppId(false, null);
      }
    }));
  }

  @Override
  public void getTaskDetail(String taskId) {
    if (mModel == null || mView == null) return;
    // taskId is passed through unchanged as a String here, while getNewbieTaskReward takes an int
    // id.
    mRxManager.add(RetrofitManager.getInstance().request(mModel.getTaskDetail(taskId), new BaseObserver<BaseResponse<TaskCenterTaskDetailBean>>() {
      @Override
      public void onSuccess(BaseResponse<TaskCenterTaskDetailBean> response) {
        TaskCenterTaskDetailBean data = response.getData();
        mView.onGetTaskDetail(data != null, data);
      }

      @Override
      public void onError(NetErrorBean bean) {
        super.onError(bean);
        mView.onGetTaskDetail(false, null);
      }
    }));
  }

  @Override
  public void getNewbieTaskReward(int taskId) {
    if (mModel == null || mView == null) return;
    // Typed as the raw BaseResponse because this call returns no payload that the presenter reads.
    mRxManager.add(RetrofitManager.getInstance().request(mModel.getNewbieTaskReward(taskId), new BaseObserver<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse response) {
        // Unlike the other methods, success here does not depend on getData. Any success response
        // reports true and passes along the response's message text.
        mView.onGetNewbieTaskReward(true, response.getMessage());
      }

      @Override
      public void onError(NetErrorBean bean) {
        super.onError(bean);
        mView.onGetNewbieTaskReward(false, null);
      }
    }));
  }

}
