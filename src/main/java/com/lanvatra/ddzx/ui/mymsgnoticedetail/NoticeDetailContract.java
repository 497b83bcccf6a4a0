/*
 * Defines the MVP contract for one message's detail. The model fetches it by id as an Observable,
 * and the presenter takes the same id. The view receives a success flag and the detail data, which
 * is null on failure.
 */
package com.lanvatra.ddzx.ui.mymsgnoticedetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MyMessageDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface NoticeDetailContract {

    interface IView extends IBaseView {

        void onGetDetail(boolean success, MyMessageDetailBean data);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyMessageDetailBean>> getDetail(int id);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getDetail(int id);
    }
}
