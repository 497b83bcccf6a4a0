/*
 * Supplies the invite screen's network calls: each method creates the ApiService.Invite Retrofit
 * service and returns the Observable for one endpoint, and the presenter subscribes through
 * RetrofitManager.request.
 */
package com.lanvatra.ddzx.ui.invite;

import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.InviteImagesBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class InviteModel implements InviteContract.IModel {

    @Override
    public Observable<BaseResponse<InviteImagesBean>> getImages() {
        return RetrofitManager.getInstance().createService(ApiService.Invite.class).inviteImages();
    }

    @Override
    public Observable<BaseResponse<InviteBean>> getInviteUrl(int type) {
        // type is forwarded as-is; InviteDialogFragment2 calls the same endpoint directly.
        return RetrofitManager.getInstance().createService(ApiService.Invite.class).invite(type);
    }
}
