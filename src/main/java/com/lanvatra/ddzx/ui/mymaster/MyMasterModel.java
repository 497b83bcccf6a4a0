/*
 * Builds the master-info request by creating the ApiService.MyMaster service from the shared
 * RetrofitManager instance and returning its masterInfo observable unsubscribed.
 */
package com.lanvatra.ddzx.ui.mymaster;

import com.lanvatra.ddzx.bean.MyMasterInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class MyMasterModel implements MyMasterContract.IModel{

    @Override
    public Observable<BaseResponse<MyMasterInfoBean>> getMasterInfo(){
        return RetrofitManager.getInstance()
                              .createService(ApiService.MyMaster.class)
                              .masterInfo();
    }
}
