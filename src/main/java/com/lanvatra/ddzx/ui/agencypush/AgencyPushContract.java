/*
 * Sets the types for the push screen: the model returns request Observables, the view receives
 * results as a success flag plus data, and the abstract presenter links BasePresenter to this
 * model and view so subclasses can use them.
 */
package com.lanvatra.ddzx.ui.agencypush;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.AgencyPushNotesBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface AgencyPushContract {

  interface IModel extends IBaseModel {
    Observable<BaseResponse<AgencyPushNotesBean>> getNotes();

    /**
     * Sending returns a BaseResponse with no data type, since only its message is used.
     */
    Observable<BaseResponse> send(String title, String content);
  }

  interface IView extends IBaseView {
    void onGetNotes(boolean isSuccess, AgencyPushNotesBean bean);

    void onSend(boolean isSuccess, String message);
  }

  abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
    public abstract void getNotes();

    public abstract void send(String title, String content);
  }
}
