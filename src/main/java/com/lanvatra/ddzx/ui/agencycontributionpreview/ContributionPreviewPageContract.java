/*
 * Ties together the model, view and presenter of one preview page. The presenter takes a page
 * type, an optional date range and a member id, and asks the model with a parameter map. It
 * reports back through onGetPreview with a success flag and data that may be null.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ContributionPreviewPageBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface ContributionPreviewPageContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<ContributionPreviewPageBean>> getPreview(Map<String, Object> params);
    }

    interface IView extends IBaseView {

        void onGetPreview(boolean isSuccess, ContributionPreviewPageBean data);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        /**
         * startDate, endDate and memberId may each be null or empty; the fixed pages pass null for
         * both dates.
         */
        public abstract void getPreview(int type, String startDate, String endDate, String memberId);
    }
}
