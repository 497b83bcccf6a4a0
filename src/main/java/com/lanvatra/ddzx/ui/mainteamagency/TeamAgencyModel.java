/*
 * Supplies the team agency screen's network calls. Each method gets a service proxy from the
 * RetrofitManager singleton and returns the Observable for one endpoint without subscribing to it.
 * Subscribing is left to the caller, which in this code is TeamAgencyPresenter.
 */
package com.lanvatra.ddzx.ui.mainteamagency;

import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class TeamAgencyModel implements TeamAgencyContract.IModel {

    @Override
    public Observable<BaseResponse<BannerBean>> getBanner() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .banner(2, 2);
    }

    @Override
    public Observable<BaseResponse<TeamAgencyStatisticsBean>> getStatistics() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .teamAgencyStatistics();
    }

    @Override
    public Observable<BaseResponse<TeamAgencyListBean>> getContribution(Map<String, Object> map) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .teamAgencyContribution(map);
    }

    /**
     * Unlike the other calls, this one builds its proxy from the nested ApiService.Invite
     * interface rather than from ApiService.
     */
    @Override
    public Observable<BaseResponse<InviteBean>> invite(int jobs_type) {
        return RetrofitManager.getInstance()
                .createService(ApiService.Invite.class)
                .invite(jobs_type);
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .wxAppId(2);
    }
}
