/*
 * Defines the three roles of the member search screen. The view receives onSearch with a success
 * flag and one result entry, the presenter takes a type and the search text, and the model returns
 * the response as an RxJava Observable built from a parameter map.
 */
package com.lanvatra.ddzx.ui.agencysearchmember;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface AgencySearchMemberContract {

    interface IView extends IBaseView {

        void onSearch(boolean state, TeamAgencyListBean.ListBean bean);

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void search(int type, String search);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<TeamAgencyListBean>> search(Map<String, Object> map);
    }
}
