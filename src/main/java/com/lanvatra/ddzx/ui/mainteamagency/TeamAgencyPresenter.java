/*
 * Drives the team agency screen. Each public method returns early unless both model and view are
 * set, then asks the model for an Observable. It hands that Observable, together with a
 * BaseObserver, to RetrofitManager.request and stores the result in mRxManager. Success callbacks
 * unwrap the BaseResponse data and forward it to the view. Where onError is overridden, the base
 * error handling runs first and the view is then told the call failed. Contribution requests are
 * registered with replace under the key "list", while every other request is registered with add.
 */
package com.lanvatra.ddzx.ui.mainteamagency;

import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class TeamAgencyPresenter extends TeamAgencyContract.AbstractPresenter {

    @Override
    public void getBanner() {
        // Without both, building the request or running its callback would dereference null.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(
                RetrofitManager.getInstance()
                        .request(mModel.getBanner(),
                                new BaseObserver<BaseResponse<BannerBean>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<BannerBean> response) {
                                        BannerBean bean = response.getData();
                                        // The view receives null, not an empty list, when the
                                        // response carries no data.
                                        mView.onGetBanner(bean != null ? bean.getList() : null);
                                    }
                                })
        );
    }

    @Override
    public void getStatistics() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(
                RetrofitManager.getInstance()
                        .request(mModel.getStatistics(),
                                new BaseObserver<BaseResponse<TeamAgencyStatisticsBean>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<TeamAgencyStatisticsBean> response) {
                                        TeamAgencyStatisticsBean bean = response.getData();
                                        // Unlike getBanner, a missing payload here produces no
                                        // view callback at all.
                                        if (bean != null) {
                                            mView.onGetStatistics(bean);
                                        }
                                    }
                                })
        );
    }

    @Override
    public void getContribution(int page, int per_page, int type) {
        if (mModel == null || mView == null) {
            return;
        }
        // The three arguments become request parameters: getContribution(1, 20, 0) sends page=1,
        // per_page=20, type=0.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("type", type);
        // The request is registered via replace under the key "list" rather than add, unlike the
        // other requests in this presenter.
        mRxManager.replace("list",
                RetrofitManager.getInstance()
                        .request(mModel.getContribution(map),
                                new BaseObserver<BaseResponse<TeamAgencyListBean>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<TeamAgencyListBean> response) {
                                        TeamAgencyListBean bean = response.getData();
                                        if (bean != null) {
                                            // The whole bean goes to onGetContribution, then its
                                            // list goes to onGetContributionList with true. A null
                                            // bean skips the first call but still reports success
                                            // with a null list.
                                            mView.onGetContribution(bean);
                                            mView.onGetContributionList(true,
                                                    bean.getList());
                                        } else {
                                            mView.onGetContributionList(true, null);
                                        }
                                    }

                                    @Override
                                    public void onError(NetErrorBean error) {
                                        // The shared handling runs first; the false flag then lets
                                        // the view tell a failed page apart from an empty
                                        // successful one.
                                        super.onError(error);
                                        mView.onGetContributionList(false, null);
                                    }
                                })
        );
    }

    @Override
    public void invite(int jobs_type) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(
                RetrofitManager.getInstance()
                        .request(mModel.invite(jobs_type),
                                new BaseObserver<BaseResponse<InviteBean>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<InviteBean> response) {
                                        InviteBean bean = response.getData();
                                        // The flag is true only when data is present, so a
                                        // successful response with no data reaches the view as
                                        // (false, null) without passing through onError.
                                        mView.onInvite(bean != null, bean);
                                    }

                                    @Override
                                    public void onError(NetErrorBean error) {
                                        super.onError(error);
                                        mView.onInvite(false, null);
                                    }
                                })
        );
    }

    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(
                RetrofitManager.getInstance()
                        .request(mModel.getWxAppId(),
                                new BaseObserver<BaseResponse<WXAppIdBean>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<WXAppIdBean> response) {
                                        WXAppIdBean bean = response.getData();
                                        // The same rule as invite applies: the flag mirrors
                                        // whether data is present, and onError reports (false,
                                        // null).
                                        mView.onGetWxAppId(bean != null, bean);
                                    }

                                    @Override
                                    public void onError(NetErrorBean error) {
                                        super.onError(error);
                                        mView.onGetWxAppId(false, null);
                                    }
                                })
        );
    }
}
