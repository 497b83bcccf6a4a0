/*
 * Declares the three roles of the detail screen: the model returns the fetch as an observable, the
 * presenter starts it by id, and the view receives a success flag with the bean, null on failure.
 */
package com.lanvatra.ddzx.ui.withdrawdetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.WithdrawDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface WithdrawDetailContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<WithdrawDetailBean>> getDetail(int id);
    }

    interface IView extends IBaseView {

        void onGetDetail(boolean success, WithdrawDetailBean detail);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getDetail(int id);
    }
}
