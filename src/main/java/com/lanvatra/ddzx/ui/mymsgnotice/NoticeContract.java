/*
 * Defines the MVP contract for the paged message list. The model returns an Observable of the
 * server response. The presenter takes type, page and row count. The view receives a success flag
 * and the entries, which may be null.
 */
package com.lanvatra.ddzx.ui.mymsgnotice;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MyMessageBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface NoticeContract {

    interface IView extends IBaseView {

        void onGetList(boolean success, List<MyMessageBean.ListBean> data);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<MyMessageBean>> getList(int type, int page, int rows);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getList(int type, int page, int rows);
    }
}
