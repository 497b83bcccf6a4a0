/*
 * Fetches the invite link for a given invite type through the invite API service that
 * RetrofitManager builds.
 */
package com.lanvatra.ddzx.ui.saveqrcode;

import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Fetches the member's invite link, which the QR code encodes.
 */
public class SaveQRCodeModel implements SaveQRCodeContract.IModel {

    @Override
    public Observable<BaseResponse<InviteBean>> getInviteUrl(int type) {
        // The type goes to the server unchanged; the screen passes 1.
        return RetrofitManager.getInstance().createService(ApiService.Invite.class).invite(type);
    }
}
