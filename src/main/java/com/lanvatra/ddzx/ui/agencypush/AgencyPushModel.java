/*
 * Creates the AgencyPush API service from the RetrofitManager singleton for each call and returns
 * the Observable for fetching the rules text or sending a message.
 */
package com.lanvatra.ddzx.ui.agencypush;

import com.lanvatra.ddzx.bean.AgencyPushNotesBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

public class AgencyPushModel implements AgencyPushContract.IModel {

  @Override
  public Observable<BaseResponse<AgencyPushNotesBean>> getNotes() {
    return RetrofitManager.getInstance().createService(ApiService.AgencyPush.class)
                          .notes();
  }

  @Override
  public Observable<BaseResponse> send(String title, String content) {
    return RetrofitManager.getInstance().createService(ApiService.AgencyPush.class)
                          .send(title, content);
  }
}
