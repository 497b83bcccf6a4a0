/*
 * Settings screen roles: the model returns the logout request, the presenter runs it and the view
 * receives the outcome via onLogout.
 */
package com.lanvatra.ddzx.ui.settings;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Ties the settings screen's view, model and presenter together.
 */
public interface SettingsContract {

    interface IView extends IBaseView {

        /**
         * Called with true when the logout request succeeded, false when it failed.
         */
        void onLogout(boolean success);
    }

    interface IModel extends IBaseModel {

        /**
         * 退出登录
         */
        Observable<BaseResponse> logout();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        /**
         * 退出登录
         */
        public abstract void logout();
    }
}
