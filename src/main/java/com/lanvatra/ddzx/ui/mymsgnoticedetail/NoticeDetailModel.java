/*
 * Builds the detail request by creating the ApiService.MyMessage service through RetrofitManager
 * and passing the message id to its detail call.
 */
package com.lanvatra.ddzx.ui.mymsgnoticedetail;

import com.lanvatra.ddzx.bean.MyMessageDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class NoticeDetailModel implements NoticeDetailContract.IModel {

    @Override
    public Observable<BaseResponse<MyMessageDetailBean>> getDetail(int id) {
        return RetrofitManager.getInstance().createService(ApiService.MyMessage.class).detail(id);
    }
}
