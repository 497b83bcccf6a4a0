/*
 * Declares the three roles of the article list screen. The model returns each list response as an
 * Observable, the presenter starts the refresh and load-more requests, and the view receives their
 * outcome through two callbacks carrying a success flag.
 */
package com.lanvatra.ddzx.ui.articlelist;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleListContract {
    interface IModel extends IBaseModel {
        /**
         * 首页-文章列表下拉刷新数据
         */
        Observable<BaseResponse<ArticleListBean>> getRefreshList(int channel_id, int article_type);

        /**
         * 首页-文章列表上拉加载数据
         */
        Observable<BaseResponse<ArticleListBean>> getLoadMoreList(int channel_id, int page, int per_page, int article_type);
    }

    interface IView extends IBaseView {
        void onGetRefreshList(boolean success, List<ArticleListBean.ListBean> bean);

        /**
         * page echoes the requested page so the view knows which page came back; the fragment
         * resets its counter when it is 1.
         */
        void onGetLoadMoreList(boolean success, int page, List<ArticleListBean.ListBean> bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, ArticleListContract.IView> {
        /**
         * 首页-文章列表下拉刷新数据
         */
        public abstract void getRefreshList(int channel_id, int article_type);

        /**
         * 首页-文章列表上拉加载数据
         */
        public abstract void getLoadMoreList(int channel_id, int page, int per_page, int article_type);
    }
}
