package com.lanvatra.ddzx.ui.settings;

import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Logout lives on the outer ApiService, not on a nested service.
 */
public class SettingsModel implements SettingsContract.IModel {

    @Override
    public Observable<BaseResponse> logout() {
        // Builds the service on each call; nothing is sent until the returned Observable is
        // subscribed.
        return RetrofitManager.getInstance().createService(ApiService.class).logout();
    }
}
