/*
 * Sends the login body to the agencyLogin endpoint of ApiService.Login, creating the service
 * through the RetrofitManager instance on each call.
 */
package com.lanvatra.ddzx.ui.loginagency;

import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class AgencyLoginModel implements AgencyLoginContract.IModel {

    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, String> body) {
        return RetrofitManager.getInstance().createService(ApiService.Login.class).agencyLogin(body);
    }
}
