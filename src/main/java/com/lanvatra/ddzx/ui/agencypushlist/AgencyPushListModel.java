/*
 * Builds the push-list request by getting the AgencyPush service from RetrofitManager and
 * returning its list call for the given page and page size, without subscribing.
 */
package com.lanvatra.ddzx.ui.agencypushlist;

import com.lanvatra.ddzx.bean.AgencyPushListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * 专属推送 - 列表
 */
public class AgencyPushListModel implements AgencyPushListContract.IModel {

    @Override
    public Observable<BaseResponse<AgencyPushListBean>> getList(int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.AgencyPush.class).list(page, perPage);
    }
}
