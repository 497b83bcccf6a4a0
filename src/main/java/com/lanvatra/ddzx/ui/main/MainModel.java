/*
 * Builds the main screen's two network requests through RetrofitManager. Each call creates a
 * service and returns an Observable that the presenter subscribes to.
 */
package com.lanvatra.ddzx.ui.main;

import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MainModel implements MainContract.IModel {

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> getMineMessagePrompt() {
        // Uses the Mine sub-service interface, while showThirdAppDialog uses the top-level
        // ApiService.
        return RetrofitManager.getInstance().createService(ApiService.Mine.class)
                .mineMessagePrompt();
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> showThirdAppDialog() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .wxAppId(2);
    }
}
