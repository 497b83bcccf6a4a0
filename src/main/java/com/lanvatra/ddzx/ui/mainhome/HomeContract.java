/*
 * Defines the model, view and presenter roles for the home screen. The model exposes five network
 * requests as Observables of BaseResponse-wrapped beans. The presenter declares one request method
 * for each of them. The view receives each result through an onGet callback.
 */
package com.lanvatra.ddzx.ui.mainhome;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeDialogBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<HomeSignInVisibilityBean>> getSignInVisibility();

        Observable<BaseResponse<HomeChannelBean>> getChannel();

        Observable<BaseResponse<BannerBean>> getBanner();

        Observable<BaseResponse<HomeDialogBean>> getDialogData();

        Observable<BaseResponse<MineMessagePromptBean>> getMsgPrompt();

    }

    /**
     * HomeFragment implements this interface. Each callback updates one part of the screen.
     */
    interface IView extends IBaseView {

        /**
         * True shows the sign-in button.
         */
        void onGetSignInVisibility(boolean isVisible);

        /**
         * The separate success flag lets the view tell an empty channel list after a successful
         * call, which shows the empty state, from a failed call, which shows the error state.
         */
        void onGetChannel(boolean isSuccess, List<HomeChannelBean.ListBean> channelBeans);

        void onGetBanner(List<BannerBean.ListBean> bannerBeans);

        void onGetDialogData(HomeDialogBean data);

        void onGetMsgPrompt(MineMessagePromptBean messagePromptBean);

    }

    /**
     * Binds the presenter to IModel and IView through BasePresenter's type parameters. The request
     * methods return nothing, and their results arrive through IView.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getSignInVisibility();

        public abstract void getChannel();

        public abstract void getDialogData();

        public abstract void getMsgPrompt();

        public abstract void getBanner();

    }

}
