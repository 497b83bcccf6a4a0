/*
 * Supplies the member-info request by obtaining ApiService from the RetrofitManager singleton on
 * every call and returning its Observable unsubscribed; the presenter subscribes and handles the
 * response.
 */
package com.lanvatra.ddzx.ui.memberinfo;

import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MemberInfoModel implements MemberInfoContract.IModel {

    @Override
    public Observable<BaseResponse<MemberInfoBean>> getMemberInfo(String memberId) {
        return RetrofitManager.getInstance().createService(ApiService.class).getMemberInfo(memberId);
    }

}
