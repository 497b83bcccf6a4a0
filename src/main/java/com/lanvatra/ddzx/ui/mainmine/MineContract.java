/*
 * Defines the contract for the "mine" screen: view callbacks, model calls that return RxJava
 * observables of BaseResponse, and an abstract presenter typed to both. In general, each presenter
 * request pairs with one model observable and one view callback, and getBanner passes its int type
 * through to the model. Unlike the home screen's banner request, this one takes a type argument.
 */
package com.lanvatra.ddzx.ui.mainmine;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.MineFeedbackBean;
import com.lanvatra.ddzx.bean.MineIncomeBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.MineUserInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MineContract {
    interface IView extends IBaseView {
        void onGetSignInVisibility(boolean isVisible);

        void onGetIncome(MineIncomeBean data);

        /**
         * isSuccess lets the view tell a failed request apart from a successful one, since data
         * may be null in either case.
         */
        void onGetUserInfo(boolean isSuccess, MineUserInfoBean data);

        void onGetBanner(List<BannerBean.ListBean> banners);

        void onGetFeedbackUrl(boolean isSuccess, MineFeedbackBean data);

        void onGetMsgPrompt(MineMessagePromptBean data);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomeSignInVisibilityBean>> getSignInVisibility();

        Observable<BaseResponse<MineIncomeBean>> getIncome();

        Observable<BaseResponse<MineUserInfoBean>> getUserInfo();

        Observable<BaseResponse<BannerBean>> getBanner(int type);

        Observable<BaseResponse<MineFeedbackBean>> getFeedbackUrl();

        Observable<BaseResponse<MineMessagePromptBean>> getMsgPrompt();
    }

    /**
     * Binding BasePresenter to IModel and IView gives concrete presenters typed access to this
     * screen's model and view.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getSignInVisibility();

        public abstract void getIncome();

        public abstract void getUserInfo();

        public abstract void getBanner(int type);

        public abstract void getFeedbackUrl();

        public abstract void getMsgPrompt();
    }
}
