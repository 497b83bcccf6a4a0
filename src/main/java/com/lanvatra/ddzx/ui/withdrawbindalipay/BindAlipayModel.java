/*
 * Forwards both contract calls to the Withdraw API service from the shared RetrofitManager and
 * returns the Observable without subscribing. The real name and account go to bindAlipay exactly
 * as the activity trimmed them.
 */
package com.lanvatra.ddzx.ui.withdrawbindalipay;

import com.lanvatra.ddzx.bean.BindAlipayNotesBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class BindAlipayModel implements BindAlipayContract.IModel {

    @Override
    public Observable<BaseResponse<BindAlipayNotesBean>> getNotes() {
        return RetrofitManager.getInstance().createService(ApiService.Withdraw.class).bindAlipayNotes();
    }

    @Override
    public Observable<BaseResponse> bind(String realName, String account) {
        return RetrofitManager.getInstance().createService(ApiService.Withdraw.class).bindAlipay(realName, account);
    }
}
