/*
 * Supplies the two network calls for the apprentice detail screen. Each call builds the
 * team-member API service from the shared RetrofitManager and returns its Observable for the
 * presenter to subscribe to.
 */
package com.lanvatra.ddzx.ui.memberapprenticedetail;

import com.lanvatra.ddzx.bean.ApprenticeDetailBean;
import com.lanvatra.ddzx.bean.ApprenticeDetailInviteRewardBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class ApprenticeDeatilModel implements ApprenticeDetailContract.IModel {

    @Override
    public Observable<BaseResponse<ApprenticeDetailBean>> getDetail(String memberId) {
        // Both methods pass the member id through unchanged.
        return RetrofitManager.getInstance().createService(ApiService.TeamMember.class).apprenticeDetail(memberId);
    }

    @Override
    public Observable<BaseResponse<ApprenticeDetailInviteRewardBean>> getInviteReward(String memberId) {
        return RetrofitManager.getInstance().createService(ApiService.TeamMember.class).apprenticeDetailInviteReward(memberId);
    }
}
