/*
 * Builds the API service from the RetrofitManager singleton and returns the request Observable for
 * one tab and page; the presenter subscribes to it.
 */
package com.lanvatra.ddzx.ui.agencymymember;

import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MyMemberDetailModel implements MyMemberDetailContract.IModel {

    @Override
    public Observable<BaseResponse<MemberListBean>> getMyMemberDetail(String tabId, int page) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .getMyMemberDetailList(tabId, page);
    }
}
