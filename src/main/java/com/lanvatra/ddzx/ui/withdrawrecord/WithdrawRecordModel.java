/*
 * Supplies the withdrawal record request. Each getList call creates the Withdraw service from
 * RetrofitManager and returns its withdrawRecord Observable for the type, page and per-page count
 * unchanged, leaving subscription to the caller.
 */
package com.lanvatra.ddzx.ui.withdrawrecord;

import com.lanvatra.ddzx.bean.WithdrawalRecordBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class WithdrawRecordModel implements WithdrawRecordContract.IModel {

    @Override
    public Observable<BaseResponse<WithdrawalRecordBean>> getList(int type, int page, int perpage) {
        return RetrofitManager.getInstance().
                createService(ApiService.Withdraw.class).
                withdrawRecord(type,page,perpage);
    }
}
