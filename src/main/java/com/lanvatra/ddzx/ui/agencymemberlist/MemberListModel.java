/*
 * Builds the ApiService through RetrofitManager on every call and returns its observable for the
 * given page and member id, which the presenter then subscribes to.
 */
package com.lanvatra.ddzx.ui.agencymemberlist;

import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MemberListModel implements MemberListContract.IModel {

    @Override
    public Observable<BaseResponse<MemberListBean>> getMemberList(int lifecycleType, int page, String memberId) {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .getMemberList(lifecycleType, page, memberId);
    }
}
