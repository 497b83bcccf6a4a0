/*
 * Builds the message-list request by creating the ApiService.MyMessage service through
 * RetrofitManager and passing type, page and row count straight to its list call.
 */
package com.lanvatra.ddzx.ui.mymsgnotice;

import com.lanvatra.ddzx.bean.MyMessageBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class NoticeModel implements NoticeContract.IModel {

    @Override
    public Observable<BaseResponse<MyMessageBean>> getList(int type, int page, int rows) {
        return RetrofitManager.getInstance().createService(ApiService.MyMessage.class).list(type, page, rows);
    }
}
