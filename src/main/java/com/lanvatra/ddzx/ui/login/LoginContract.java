/*
 * Declares the three parts of the login screen's MVP split: the view receives results, the model
 * returns Observables for the two network calls, and the abstract presenter, typed over both
 * through BasePresenter, turns view requests into model calls.
 */
package com.lanvatra.ddzx.ui.login;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.LoginCustomerServiceBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    /**
     * onWXLogin may receive null data; callers should read it only when success is true.
     */
    interface IView extends IBaseView {

        /**
         * 获取到客服信息
         */
        void onGetCustomerService(String customerService);

        /**
         * 微信登录更新UI
         */
        void onWXLogin(boolean success, LoginBean data);
    }

    interface IModel extends IBaseModel {

        /**
         * 获取登录页面客服微信
         */
        Observable<BaseResponse<LoginCustomerServiceBean>> getCustomerService();

        /**
         * 微信登录
         */
        Observable<BaseResponse<LoginBean>> wxLogin(Map<String, String> map);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 获取登录页面客服微信
         */
        public abstract void getCustomerService();

        /**
         * 微信登录
         */
        public abstract void wxLogin(String code, String vcode, String imei);
    }
}
