/*
 * Declares the contract for the favorite articles list: the model fetches one page, the presenter
 * requests it, and the view receives that page's items together with a success flag.
 */
package com.lanvatra.ddzx.ui.articlefavorite;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 列表
 */
public interface ArticleFavoriteContract {
    interface IModel extends IBaseModel{
        /**
         * page and perPage are sent unchanged; the fragment counts pages from 1.
         */
        Observable<BaseResponse<ArticleListBean>> getList(int page, int perPage);
    }

    interface IView extends IBaseView{
        /**
         * On success, data can be null when the response has no payload.
         */
        void onGetList(boolean isSuccess, List<ArticleListBean.ListBean> data);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 获取列表
         * @param page
         * @param perPage
         */
        public abstract void getList(int page, int perPage);
    }
}
