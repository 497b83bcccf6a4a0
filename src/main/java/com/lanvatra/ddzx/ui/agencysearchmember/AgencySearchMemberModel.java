/*
 * Passes the presenter's parameter map unchanged to the teamAgencyContribution call of the
 * Retrofit ApiService. It returns the Observable without subscribing to it; the presenter
 * subscribes through RetrofitManager.request.
 */
package com.lanvatra.ddzx.ui.agencysearchmember;

import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class AgencySearchMemberModel implements AgencySearchMemberContract.IModel {

    @Override
    public Observable<BaseResponse<TeamAgencyListBean>> search(Map<String, Object> map) {
        return RetrofitManager.getInstance().createService(ApiService.class).teamAgencyContribution(map);
    }
}
