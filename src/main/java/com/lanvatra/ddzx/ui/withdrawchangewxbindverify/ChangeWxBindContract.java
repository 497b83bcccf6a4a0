/*
 * Defines the verify screen's three roles. The activity calls send and verify on the presenter,
 * the presenter subscribes to the matching model Observables, and the view hears back through
 * onSend and onVerify.
 */
package com.lanvatra.ddzx.ui.withdrawchangewxbindverify;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface ChangeWxBindContract {

    interface IView extends IBaseView {

        void onSend(boolean success, String msg);

        void onVerify(boolean success, String msg);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse> send(String mobile);

        /**
         * Only the code is passed; the number it was sent to is not part of this call.
         */
        Observable<BaseResponse> verify(String vcode);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void send(String mobile);

        public abstract void verify(String vcode);
    }
}
