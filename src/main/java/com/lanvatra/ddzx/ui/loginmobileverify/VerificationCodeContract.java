/*
 * Groups the view, model and presenter types for phone-code login. The model returns RxJava
 * Observables for the code request and the login request. The presenter takes plain arguments,
 * with inviteCode and imei optional. The view receives each result as a success flag plus a
 * message or a LoginBean.
 */
package com.lanvatra.ddzx.ui.loginmobileverify;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * desc   : 手机验证码登录契约类
 */
public interface VerificationCodeContract {

    interface IView extends IBaseView {

        void onSendVerificationCode(boolean sendSuccess, String message);

        void onLogin(boolean loginSuccess, LoginBean bean);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse> sendVerificationCode(String phoneNumber);

        /**
         * The presenter builds this map, so key names are decided there.
         */
        Observable<BaseResponse<LoginBean>> login(Map<String, String> map);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void sendVerificationCode(String phoneNumber);

        public abstract void login(String phoneNumber, String verificationCode, String inviteCode, String imei);
    }
}
