/*
 * Defines the view, presenter and model roles for requesting a phone login verification code. The
 * view learns only whether sending succeeded.
 */
package com.lanvatra.ddzx.ui.loginmobile;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface PhoneLoginContract {

    interface IView extends IBaseView {

        void onSendVerificationCode(boolean success);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void sendVerificationCode(String mobile);
    }

    interface IModel extends IBaseModel {

        /**
         * Returns a raw BaseResponse, because only whether the call succeeds matters.
         */
        Observable<BaseResponse> sendVerificationCode(String mobile);
    }
}
