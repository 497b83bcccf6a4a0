/*
 * Groups the three roles of the sign-in screen. The model returns one RxJava Observable per server
 * call. The view receives each result through a matching on... callback. The abstract presenter is
 * tied to both types through BasePresenter. Each presenter method starts one request, and its
 * outcome reaches the view as a success flag plus the data.
 */
package com.lanvatra.ddzx.ui.signin;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.SignInBean;
import com.lanvatra.ddzx.bean.SignInInitDataBean;
import com.lanvatra.ddzx.bean.SignInIsShowRecommedArticleDialogBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface SignInContract {

  interface IModel extends IBaseModel {
    Observable<BaseResponse<SignInInitDataBean>> getInitData();

    Observable<BaseResponse<SignInIsShowRecommedArticleDialogBean>> isShowRecommendArticleDialog();

    Observable<BaseResponse<SignInBean>> signIn();

    Observable<BaseResponse<ArticleShareBean>> getShareData(int id, int type);

    Observable<BaseResponse<WXAppIdBean>> getWxAppId();

    Observable<BaseResponse<TaskCenterTaskDetailBean>> getTaskDetail(String taskId);

    /**
     * Raw BaseResponse with no typed payload; the matching view callback receives a String instead
     * of a bean.
     */
    Observable<BaseResponse> getNewbieTaskReward(int taskId);
  }

  interface IView extends IBaseView {
    /**
     * Each callback pairs a success flag with the payload; in SignInPresenter the payload is null
     * whenever the flag is false.
     */
    void onGetInitData(boolean success, SignInInitDataBean data);

    void onIsShowRecommendArticleDialog(boolean success, SignInIsShowRecommedArticleDialogBean data);

    void onSignIn(boolean success, SignInBean data);

    void onGetShareData(boolean success, ArticleShareBean data);

    void onGetWxAppId(boolean success, WXAppIdBean data);

    void onGetTaskDetail(boolean success, TaskCenterTaskDetailBean data);

    void onGetNewbieTaskReward(boolean success, String data);
  }

  abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
    public abstract void getInitData();

    public abstract void isShowRecommendArticleDialog();

    public abstract void signIn();

    public abstract void getShareData(int id, int type);

    public abstract void getWxAppId();

    public abstract void getTaskDetail(String taskId);

    public abstract void getNewbieTaskReward(int taskId);
  }
}
