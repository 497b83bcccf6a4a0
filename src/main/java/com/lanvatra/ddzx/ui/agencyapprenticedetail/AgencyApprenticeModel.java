/*
 * Supplies the two network requests behind the apprentice detail screen as RxJava observables,
 * which the presenter subscribes to. Each call builds the API service from the shared Retrofit
 * manager and passes its arguments straight through.
 */
package com.lanvatra.ddzx.ui.agencyapprenticedetail;

import com.lanvatra.ddzx.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class AgencyApprenticeModel implements AgencyApprenticeContract.IModel {

    @Override
    public Observable<BaseResponse<MemberInfoBean>> getDetail(String member) {
        return RetrofitManager.getInstance().createService(ApiService.class).getMemberInfo(member);
    }

    @Override
    public Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getContributionRecord(String memberId,
                                                                                                  int type, int page) {
        // The type and page values go to the endpoint unchanged; nothing here checks their range.
        return RetrofitManager.getInstance().createService(ApiService.class).getAgencyApprenticeContribution(memberId,
                type, page);
    }
}
