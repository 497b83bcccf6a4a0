/*
 * Declares the roles for one ranking page: a model that fetches a page of articles for a numeric
 * type, a view that receives the list or a failure flag, and a presenter that connects them.
 */
package com.lanvatra.ddzx.ui.articletop;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TopPageContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<ArticleListBean>> getList(int type, int page, int perPage);
    }

    interface IView extends IBaseView {
        void onGetList(boolean isOk, List<ArticleListBean.ListBean> datas);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int type, int page, int perPage);
    }
}
