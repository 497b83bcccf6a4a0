/*
 * Supplies the network calls for the mine screen. Each method gets the shared `RetrofitManager`,
 * creates an API interface, and returns that endpoint's `Observable` without subscribing to it.
 * The presenter does the subscribing through `RetrofitManager.request`.
 */
package com.lanvatra.ddzx.ui.mainmine;

import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.MineFeedbackBean;
import com.lanvatra.ddzx.bean.MineIncomeBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.MineUserInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MineModel implements MineContract.IModel {

    /**
     * The user-info endpoint comes from the `ApiService.Mine` interface, as do income, message
     * prompt and feedback URL.
     */
    @Override
    public Observable<BaseResponse<MineUserInfoBean>> getUserInfo() {
        return RetrofitManager.getInstance()
                .createService(ApiService.Mine.class)
                .userInfo();
    }

    /**
     * A new service instance is requested on each call, so no state is kept in this class between
     * requests.
     */
    @Override
    public Observable<BaseResponse<MineIncomeBean>> getIncome() {
        return RetrofitManager.getInstance()
                .createService(ApiService.Mine.class)
                .income();
    }

    /**
     * Uses the top-level service, unlike the other methods. The type is passed through and the
     * second argument is always 1.
     */
    @Override
    public Observable<BaseResponse<BannerBean>> getBanner(int type) {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .banner(type, 1);
    }

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> getMsgPrompt() {
        return RetrofitManager.getInstance()
                .createService(ApiService.Mine.class)
                .mineMessagePrompt();
    }

    @Override
    public Observable<BaseResponse<MineFeedbackBean>> getFeedbackUrl() {
        return RetrofitManager.getInstance()
                .createService(ApiService.Mine.class)
                .getFeedbackUrl();
    }

    /**
     * Sign-in visibility comes from `ApiService.Home`, so the mine screen shares the home screen's
     * endpoint for this flag.
     */
    @Override
    public Observable<BaseResponse<HomeSignInVisibilityBean>> getSignInVisibility() {
        return RetrofitManager.getInstance()
                .createService(ApiService.Home.class)
                .signInVisibility();
    }
}
