/*
 * Declares the three income-detail roles. The model fetches one page of account detail by status,
 * page and pageSize. The view receives the resulting list. The presenter connects the two.
 */
package com.lanvatra.ddzx.ui.incomedetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.AccountDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 收益明细契约
 */
public interface IncomeDetailContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<AccountDetailBean>> getList(int status, int page, int pageSize);
    }

    interface IView extends IBaseView {
        /**
         * isSuccess is false when the request failed. dataList can be null in either case.
         */
        void onGetList(boolean isSuccess, List<AccountDetailBean.ListBean> dataList);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int status, int page, int pageSize);
    }

}
