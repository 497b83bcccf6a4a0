/*
 * Ties the video tab's model, view and presenter together. The model yields Observables for
 * sign-in visibility and the channel list, the presenter requests them, and the view receives a
 * visibility flag and a success flag with the channel list. AbstractPresenter fixes
 * BasePresenter's model and view types to IModel and IView.
 */
package com.lanvatra.ddzx.ui.mainvideo;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface VideoContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomeSignInVisibilityBean>> getSignInVisibility();

        Observable<BaseResponse<HomeChannelBean>> getChannel();
    }

    interface IView extends IBaseView {
        void onGetSignInVisibility(boolean isVisible);

        void onGetChannel(boolean isSuccess, List<HomeChannelBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getSignInVisibility();

        public abstract void getChannel();
    }
}
