/*
 * Declares the three parts of this screen's MVP setup. The model returns Observables for the
 * record list, the share data and the WeChat app id; the presenter triggers these loads; and the
 * view receives each result through a callback with a success flag.
 */
package com.lanvatra.ddzx.ui.incomedetailintimedetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.ShareIncomeRecordBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ShareIncomeRecordContract {
    interface IModel extends IBaseModel {
        /**
         * Page numbers start at 1, the value the activity uses for a refresh.
         */
        Observable<BaseResponse<ShareIncomeRecordBean>> getShareIncomeRecord(int articleId, int page, int perPage);

        Observable<BaseResponse<ArticleShareBean>> getShareData(int articleId, int shareType);

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    interface IView extends IBaseView {
        /**
         * Called only with non-null data, and always before onGetShareIncomeRecordList in the same
         * response.
         */
        void onGetShareIncomeRecord(ShareIncomeRecordBean bean);

        /**
         * The list may be null on success as well as on failure.
         */
        void onGetShareIncomeRecordList(boolean isSuccess, List<ShareIncomeRecordBean.ListBean> list);

        void onGetShareData(boolean isSuccess, ArticleShareBean shareBean);

        void onGetWxAppId(boolean isSuccess, WXAppIdBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getShareIncomeRecord(int articleId, int page, int perPage);

        public abstract void getShareData(int articleId, int shareType);

        public abstract void getWxAppId();
    }
}
