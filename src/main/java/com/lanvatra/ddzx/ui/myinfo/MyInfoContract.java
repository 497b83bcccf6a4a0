/*
 * Declares the my-info screen's MVP roles: the model returns the profile request as an Observable
 * of BaseResponse, the abstract presenter triggers it with no arguments, and the view receives a
 * success flag with the bean.
 */
package com.lanvatra.ddzx.ui.myinfo;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MyInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface MyInfoContract {

    interface IView extends IBaseView {
        void onGetInfo(boolean success, MyInfoBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getInfo();

    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyInfoBean>> getInfo();
    }

}
