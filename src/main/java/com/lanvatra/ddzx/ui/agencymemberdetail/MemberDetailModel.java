/*
 * Creates the ApiService for each call and returns its Observable for the profile or for a page of
 * contributions, leaving subscription to the presenter.
 */
package com.lanvatra.ddzx.ui.agencymemberdetail;

import com.lanvatra.ddzx.bean.MemberDetailBean;
import com.lanvatra.ddzx.bean.MemberDetailContributionBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MemberDetailModel implements MemberDetailContract.IModel {

    @Override
    public Observable<BaseResponse<MemberDetailBean>> getDetail(String memberId) {
        ApiService apiService = RetrofitManager.getInstance().createService(ApiService.class);
        return apiService.memberDetail(memberId);
    }

    @Override
    public Observable<BaseResponse<MemberDetailContributionBean>> getContribution(String memberId, int contributionType, int page, int perPage) {
        ApiService apiService = RetrofitManager.getInstance().createService(ApiService.class);
        // The arguments pass through unchanged, and the activity sets the tab code and page
        // numbering.
        return apiService.memberDetailContribution(memberId, contributionType, page, perPage);
    }
}
