/*
 * Builds the video tab's two network calls from the RetrofitManager singleton and returns their
 * Observables for VideoPresenter to run. Sign-in visibility uses ApiService.Home, and the channel
 * list uses ApiService with the fixed argument 15.
 */
package com.lanvatra.ddzx.ui.mainvideo;

import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class VideoModel implements VideoContract.IModel {
    @Override
    public Observable<BaseResponse<HomeSignInVisibilityBean>> getSignInVisibility() {
        return RetrofitManager.getInstance()
                .createService(ApiService.Home.class)
                .signInVisibility();
    }

    @Override
    public Observable<BaseResponse<HomeChannelBean>> getChannel() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .homeChannel(15);
    }
}
