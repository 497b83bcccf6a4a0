/*
 * Defines the three roles in agency login. The view receives the result in onLogin, and the
 * presenter takes phone, password and IMEI. The model posts a string map and returns an Observable
 * of the wrapped LoginBean.
 */
package com.lanvatra.ddzx.ui.loginagency;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface AgencyLoginContract {

    interface IView extends IBaseView {
        /**
         * After a network error success is false and loginBean is null; success is true only with
         * a non-null bean.
         */
        void onLogin(boolean success, LoginBean loginBean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        /**
         * 机构登录
         */
        public abstract void login(String phoneNumber, String password, String imei);
    }

    interface IModel extends IBaseModel {

        /**
         * 机构登录
         */
        Observable<BaseResponse<LoginBean>> login(Map<String, String> body);
    }
}
