/*
 * Defines the share-income MVP contract. The presenter's getList(type, page, perPage) is served by
 * the model method of the same shape, which returns an Observable of the server response. Results
 * return to the view through onGetList as a success flag and a list that may be null.
 */
package com.lanvatra.ddzx.ui.incomedetailshare;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ShareIncomeBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ShareIncomeContract {
    interface IView extends IBaseView {
        void onGetList(boolean isSuccess, List<ShareIncomeBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int type, int page, int perPage);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<ShareIncomeBean>> getList(int type, int page, int perPage);
    }
}
