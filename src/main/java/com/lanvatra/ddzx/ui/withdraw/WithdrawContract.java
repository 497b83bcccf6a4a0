/*
 * Declares the three roles of the withdrawal screen: the model returns request Observables, the
 * abstract presenter starts them, and the view gets each outcome as a success flag plus data or a
 * message.
 */
package com.lanvatra.ddzx.ui.withdraw;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.WithdrawBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface WithdrawContract {

    interface IView extends IBaseView {
        /**
         * As the presenter calls it, success is false exactly when data is null, so data never
         * needs a check once success is true.
         */
        void onGetData(boolean success, WithdrawBean data);
        void onBindWx(boolean success, String msg);
        void onWithdraw(boolean success, String msg);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getData();
        public abstract void bindWx(String account);
        public abstract void withdraw(int money, int payWay);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<WithdrawBean>> getData();
        Observable<BaseResponse> bindWx(String account);
        Observable<BaseResponse> withdraw(int money, int payWay);
    }
}
