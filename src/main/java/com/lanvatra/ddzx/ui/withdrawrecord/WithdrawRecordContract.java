/*
 * Groups the model, view and presenter contracts for the withdrawal record list. The model returns
 * the paged request as an Observable, the presenter subscribes to it, and the view receives a
 * success flag with the records.
 */
package com.lanvatra.ddzx.ui.withdrawrecord;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.WithdrawalRecordBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface WithdrawRecordContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<WithdrawalRecordBean>> getList(int type, int page, int limit);
    }

    interface IView extends IBaseView {
        /**
         * beans is null on failure, and may also be null on success when the response carries no
         * data.
         */
        void onGetList(boolean isSuccess, List<WithdrawalRecordBean.ListBean> beans);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int type, int page, int limit);
    }
}
