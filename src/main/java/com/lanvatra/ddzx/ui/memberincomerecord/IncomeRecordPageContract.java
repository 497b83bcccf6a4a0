/*
 * Declares the MVP roles for one paged income-record list. The model fetches one page by page
 * number, page size and type. The presenter starts that fetch. The view receives the summary bean
 * and the row list through two separate callbacks.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.IncomeRecordBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 收（预）入记录契约类
 */
public interface IncomeRecordPageContract {

    interface IModel extends IBaseModel {
        /**
         * 获取收（预）入记录
         */
        Observable<BaseResponse<IncomeRecordBean>> getIncomeRecord(int page, int perPage, int type);
    }

    interface IView extends IBaseView {
        /**
         * 获取收（预）入结果
         */
        void onGetIncome(IncomeRecordBean bean);

        /**
         * 分页获取收（预）入记录结果
         */
        void onGetIncomeRecord(boolean isRequestSuccess, List<IncomeRecordBean.ListBean> datas);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 分页获取收（预）入记录
         */
        public abstract void getIncomeRecord(int page, int perPage, int type);
    }
}
