/*
 * Supplies the contract's model by building the API service from the shared Retrofit manager and
 * asking it for one page of team-member income records with the given page, page size and type.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import com.lanvatra.ddzx.bean.IncomeRecordBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class IncomeRecordPageModel implements IncomeRecordPageContract.IModel {
    @Override
    public Observable<BaseResponse<IncomeRecordBean>> getIncomeRecord(int page, int perPage, int type) {
        return RetrofitManager.getInstance().createService(ApiService.class).teamMemberIncomeRecord(page, perPage, type);
    }
}
