/*
 * Provides the profile request by creating ApiService through the RetrofitManager singleton on
 * each call and returning its myInfo Observable for the presenter to subscribe to.
 */
package com.lanvatra.ddzx.ui.myinfo;

import com.lanvatra.ddzx.bean.MyInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MyInfoModel implements MyInfoContract.IModel {

    @Override
    public Observable<BaseResponse<MyInfoBean>> getInfo() {

        return RetrofitManager.getInstance().createService(ApiService.class).myInfo();
    }
}
