/*
 * Declares the three roles of the article search screen: a model that returns one page of search
 * results as an Observable, a view that receives the list or a failure flag, and a presenter that
 * connects them.
 */
package com.lanvatra.ddzx.ui.articlesearchresult;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SearchResultContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<ArticleListBean>> getSearchResult(String keyword, int page, int perPage);
    }

    interface IView extends IBaseView {
        void onGetSearchResult(boolean isOk, List<ArticleListBean.ListBean> datas);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getSearchResult(String keyword, int page, int perPage);
    }
}
