/*
 * Supplies the two network observables for the wallet screen. Each call creates the ApiService
 * through RetrofitManager and returns the request without subscribing, so the presenter decides
 * when it runs.
 */
package com.lanvatra.ddzx.ui.mypurse;

import com.lanvatra.ddzx.bean.AnnouncementBean;
import com.lanvatra.ddzx.bean.MyPurseIncomeBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MyPurseModel implements MyPurseContract.IModel {
    @Override
    public Observable<BaseResponse<MyPurseIncomeBean>> getIncome() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .myIncome();

    }

    @Override
    public Observable<BaseResponse<AnnouncementBean>> getAnnouncement() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .announcement(15);
    }
}
