/*
 * Each call gets the ApiService.IncomeDetail service from the RetrofitManager singleton and
 * returns its shareIncome Observable for the given type, page and page size.
 */
package com.lanvatra.ddzx.ui.incomedetailshare;

import com.lanvatra.ddzx.bean.ShareIncomeBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class ShareIncomeModel implements ShareIncomeContract.IModel {
    @Override
    public Observable<BaseResponse<ShareIncomeBean>> getList(int type, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.IncomeDetail.class).shareIncome(type, page, perPage);
    }
}
