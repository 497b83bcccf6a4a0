/*
 * Declares the three roles of the master-info screen. The view asks the presenter, the presenter
 * gets an observable response from the model, and the result returns to the view through
 * onGetMasterInfo.
 */
package com.lanvatra.ddzx.ui.mymaster;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MyMasterInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface MyMasterContract{
    abstract class AbstractPresenter extends BasePresenter<IModel, IView>{
        public abstract void getMasterInfo();
    }

    interface IModel extends IBaseModel{
        Observable<BaseResponse<MyMasterInfoBean>> getMasterInfo();
    }

    interface IView extends IBaseView{
        void onGetMasterInfo(boolean success, MyMasterInfoBean masterInfo);
    }
}
