/*
 * Declares the three roles of the push-list screen: a model that returns one page as an
 * Observable, a presenter that requests a page, and a view that takes the header data and a
 * success flag with rows.
 */
package com.lanvatra.ddzx.ui.agencypushlist;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.AgencyPushListBean;
import com.lanvatra.ddzx.bean.AgencyPushListBean.DataBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 专属推送 - 列表
 */
public interface AgencyPushListContract {

    interface IView extends IBaseView {
        void onGetList(AgencyPushListBean bean);
        /**
         * A false succeed arrives with a null list, and a successful call may also carry null
         * rows.
         */
        void onGetList(boolean succeed, List<DataBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<AgencyPushListBean>> getList(int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int page, int perPage);
    }
}
