/*
 * Runs the push screen's two requests through RetrofitManager, adds each subscription to
 * mRxManager, and turns every result into exactly one view callback carrying a success flag.
 */
package com.lanvatra.ddzx.ui.agencypush;

import com.lanvatra.ddzx.bean.AgencyPushNotesBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class AgencyPushPresenter extends AgencyPushContract.AbstractPresenter {

  @Override
  public void getNotes() {
    // If either the model or the view is missing, no request is made and onGetNotes never runs, so
    // the loading dialog the activity showed is not hidden here.
    if (mModel == null || mView == null) return;
    mRxManager.add(RetrofitManager.getInstance()
                                  .request(mModel.getNotes(),
                                           new BaseObserver<BaseResponse<AgencyPushNotesBean>>() {
                                             @Override
                                             public void onSuccess(BaseResponse<AgencyPushNotesBean> response) {
                                               AgencyPushNotesBean bean = response.getData();
                                               // A reply with no data counts as a failure, which
                                               // lets the activity read the bean only when it is
                                               // not null.
                                               mView.onGetNotes(bean != null, bean);
                                             }

                                             @Override
                                             public void onError(NetErrorBean error) {
                                               // The base observer handles the error first, then
                                               // the view is told the request failed so it can hide
                                               // its dialog.
                                               super.onError(error);
                                               mView.onGetNotes(false, null);
                                             }
                                           }));
  }

  @Override
  public void send(String title, String content) {
    // The same guard applies here: without a model or view, onSend is never called.
    if (mModel == null || mView == null) return;
    mRxManager.add(RetrofitManager.getInstance()
                                  .request(mModel.send(title, content),
                                           new BaseObserver<BaseResponse>() {
                                             @Override
                                             public void onSuccess(BaseResponse response) {
                                               // Any successful reply counts as sent, and the
                                               // server's message is passed on for the activity to
                                               // show.
                                               mView.onSend(true, response.getMessage());
                                             }

                                             @Override
                                             public void onError(NetErrorBean error) {
                                               super.onError(error);
                                               // On failure the message comes from the error
                                               // object, not from a response.
                                               mView.onSend(false, error.getMessage());
                                             }
                                           }));
  }
}
