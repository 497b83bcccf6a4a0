/*
 * Groups the model, view and presenter types for the team agency screen. The presenter, a
 * BasePresenter over IModel and IView, declares one request per model call. Each model method
 * returns an RxJava Observable wrapping a BaseResponse, and results reach the view through the
 * matching on-callbacks. Some callbacks carry a success flag beside the data, others only the
 * data.
 */
package com.lanvatra.ddzx.ui.mainteamagency;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 团队代理
 */
public interface TeamAgencyContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<InviteBean>> invite(int type);

        /**
         * Takes a loose parameter map, while the presenter's getContribution takes page, pageSize
         * and type as ints.
         */
        Observable<BaseResponse<TeamAgencyListBean>> getContribution(Map<String, Object> params);

        Observable<BaseResponse<BannerBean>> getBanner();

        Observable<BaseResponse<TeamAgencyStatisticsBean>> getStatistics();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    /**
     * Contribution data has two callbacks: onGetContribution takes the whole TeamAgencyListBean,
     * while onGetContributionList takes a success flag and just the list entries.
     */
    interface IView extends IBaseView {

        void onInvite(boolean success, InviteBean inviteBean);

        void onGetContribution(TeamAgencyListBean teamAgencyListBean);

        void onGetBanner(List<BannerBean.ListBean> list);

        void onGetStatistics(TeamAgencyStatisticsBean statisticsBean);

        void onGetWxAppId(boolean success, WXAppIdBean wxAppIdBean);

        void onGetContributionList(boolean success, List<TeamAgencyListBean.ListBean> listBeans);

    }

    /**
     * Subclasses supply the five request methods; the abstract class only fixes the model and view
     * types for BasePresenter.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void invite(int type);

        public abstract void getContribution(int page, int pageSize, int type);

        public abstract void getBanner();

        public abstract void getStatistics();

        public abstract void getWxAppId();

    }

}
