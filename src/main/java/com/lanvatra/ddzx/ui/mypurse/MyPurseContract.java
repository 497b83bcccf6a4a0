/*
 * Defines how the wallet screen's layers talk to each other. The presenter subscribes to the
 * IModel observables and passes the results to the IView callbacks, which the activity implements.
 */
package com.lanvatra.ddzx.ui.mypurse;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.AnnouncementBean;
import com.lanvatra.ddzx.bean.MyPurseIncomeBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MyPurseContract {

    /**
     * Each method returns an observable for one request. Subscribing to it is left to the
     * presenter.
     */
    interface IModel extends IBaseModel {
        /**
         * 我的收益
         */
        Observable<BaseResponse<MyPurseIncomeBean>> getIncome();

        /**
         * 获取系统通知
         */
        Observable<BaseResponse<AnnouncementBean>> getAnnouncement();
    }

    /**
     * Callbacks that receive the results of the income and announcement requests.
     */
    interface IView extends IBaseView {
        /**
         * 我的收益
         *
         * @param isSuccess
         * @param myIncomeBean
         */
        void onGetIncome(boolean isSuccess, MyPurseIncomeBean myIncomeBean);

        /**
         * 通知公告
         *
         * @param list
         */
        void onGetAnnouncement(List<String> list);
    }

    /**
     * The concrete presenter gets its model and view from BasePresenter and implements the two
     * request triggers the activity calls.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 我的收益
         */
        public abstract void getIncome();

        /**
         * 获取系统通知
         */
        public abstract void getAnnouncement();
    }
}
