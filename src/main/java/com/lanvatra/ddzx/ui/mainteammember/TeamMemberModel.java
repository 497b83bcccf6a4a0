/*
 * Builds the network calls behind the team member screen, one per method, each by asking the
 * RetrofitManager singleton for a service proxy and returning the call's Observable without
 * subscribing to it. TeamMemberPresenter hands each Observable to RetrofitManager.request, so no
 * request is started from this class. Two calls use nested interfaces, ApiService.TeamMember and
 * ApiService.Invite; the rest use ApiService itself.
 */
package com.lanvatra.ddzx.ui.mainteammember;

import com.lanvatra.ddzx.bean.AnnouncementBean;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.TeamMemberBean;
import com.lanvatra.ddzx.bean.TeamMemberContributionBean;
import com.lanvatra.ddzx.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class TeamMemberModel implements TeamMemberContract.IModel {

    @Override
    public Observable<BaseResponse<AnnouncementBean>> getAnnouncement() {
        // The fixed argument 15 is passed as is; callers cannot change it.
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .announcement(15);
    }

    @Override
    public Observable<BaseResponse<BannerBean>> getBanner() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .banner(1, 2);
    }

    @Override
    public Observable<BaseResponse<TeamMemberMakeMoneySkillBean>> getMakeMoneySkillImage() {
        return RetrofitManager.getInstance()
                .createService(ApiService.TeamMember.class)
                .makeMoneySkill();
    }

    @Override
    public Observable<BaseResponse<TeamMemberContributionBean>> getContribution() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .teamMemberContribution();
    }

    @Override
    public Observable<BaseResponse<TeamMemberBean>> getFriends(int page, int per_page) {
        // page and per_page go through unchanged alongside the fixed string "100"; no range check
        // is done here, so any paging values reach the service as given.
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .teamMemberFriends(page, per_page, "100");
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite(int type) {
        return RetrofitManager.getInstance()
                .createService(ApiService.Invite.class)
                .invite(type);
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .wxAppId(2);
    }
}
