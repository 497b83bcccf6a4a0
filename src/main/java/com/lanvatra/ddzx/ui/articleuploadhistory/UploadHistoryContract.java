/*
 * Declares the three roles of the upload-history screen: the view receives a page of entries or a
 * failure, the presenter is asked for a page, and the model returns the network call for one page.
 */
package com.lanvatra.ddzx.ui.articleuploadhistory;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.UploadHistoryBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface UploadHistoryContract {

    interface IView extends IBaseView {

        /**
         * dataList may be null, either on failure or when a successful response carries no data.
         */
        void onGetList(boolean isSuccess, List<UploadHistoryBean.ListBean> dataList);

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getList(int page, int perPage);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<UploadHistoryBean>> getList(int page, int perPage);
    }

}
