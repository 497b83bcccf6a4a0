/*
 * Fetches one page of account detail by creating the IncomeDetail Retrofit service. It passes
 * status, page and pageSize unchanged to accountDetails.
 */
package com.lanvatra.ddzx.ui.incomedetail;

import com.lanvatra.ddzx.bean.AccountDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * 收益明细
 */
public class IncomeDetailModel implements IncomeDetailContract.IModel {

    @Override
    public Observable<BaseResponse<AccountDetailBean>> getList(int status, int page, int pageSize) {
        return RetrofitManager.getInstance().createService(ApiService.IncomeDetail.class)
                .accountDetails(status, page, pageSize);
    }

}
