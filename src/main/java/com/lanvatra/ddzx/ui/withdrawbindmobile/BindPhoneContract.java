/*
 * Ties together the bind-phone screen's view, model and presenter. The activity calls the
 * presenter's two methods, the presenter subscribes to the model's Observables, and results come
 * back through the view's two callbacks.
 */
package com.lanvatra.ddzx.ui.withdrawbindmobile;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 绑定手机号
 * </pre>
 */
public interface BindPhoneContract {

    interface IView extends IBaseView {

        /**
         * success tells whether the request succeeded. In BindPhonePresenter, msg is the server
         * message on success and null on failure.
         */
        void onSendVerificationCode(boolean success, String msg);

        void onBind(boolean success, String msg);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse> sendVerificationCode(String mobile);

        Observable<BaseResponse> bind(String mobile, String vcode);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        /**
         * 发送验证码
         */
        public abstract void sendVerificationCode(String mobile);

        /**
         * 绑定手机号
         */
        public abstract void bind(String mobile, String vcode);
    }
}
