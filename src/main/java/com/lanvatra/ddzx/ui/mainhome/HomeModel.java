/*
 * Supplies the network calls for the home screen. Each method gets a service interface from the
 * RetrofitManager singleton, using ApiService or its Home or Mine nested interface, and returns
 * that service's Observable unchanged, with no caching or mapping.
 */
package com.lanvatra.ddzx.ui.mainhome;

import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeDialogBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.IModel {

    @Override
    public Observable<BaseResponse<HomeSignInVisibilityBean>> getSignInVisibility() {
        return RetrofitManager.getInstance().createService(ApiService.Home.class)
                .signInVisibility();
    }

    @Override
    public Observable<BaseResponse<HomeChannelBean>> getChannel() {
        // The fixed argument 15 is passed as-is on every call.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .homeChannel(15);
    }

    @Override
    public Observable<BaseResponse<BannerBean>> getBanner() {
        // Both fixed arguments, 3 and 3, are passed unchanged.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .banner(3, 3);
    }

    @Override
    public Observable<BaseResponse<HomeDialogBean>> getDialogData() {
        return RetrofitManager.getInstance().createService(ApiService.Home.class)
                .homeDialog();
    }

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> getMsgPrompt() {
        return RetrofitManager.getInstance().createService(ApiService.Mine.class)
                .mineMessagePrompt();
    }

}
