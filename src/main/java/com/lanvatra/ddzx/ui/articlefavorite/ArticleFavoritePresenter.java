/*
 * Requests a page of favorites and hands it to the view. Only the list of items inside the
 * response is passed on; a response with no data counts as a success with a null list.
 */
package com.lanvatra.ddzx.ui.articlefavorite;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class ArticleFavoritePresenter extends ArticleFavoriteContract.AbstractPresenter {
    @Override
    public void getList(int page, int perPage) {
        if (mModel != null && mView != null) {
            // Stores the request under the key "list" with replace instead of add, so a newer page
            // request takes the place of an older one. The fragment depends on this because it
            // keeps just one mIsLoadMore flag.
            mRxManager.replace("list", RetrofitManager.getInstance().request(mModel.getList(page, perPage)
                    , new BaseObserver<BaseResponse<ArticleListBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<ArticleListBean> bean) {
                            ArticleListBean data = bean.getData();
                            // A null payload still counts as a success, so the fragment treats it
                            // as an empty page: no more data after a load more, or an emptied list
                            // after a refresh.
                            mView.onGetList(true, data != null ? data.getList() : null);
                        }

                        @Override
                        public void onError(NetErrorBean bean) {
                            super.onError(bean);
                            mView.onGetList(false, null);
                        }
                    }));
        }
    }
}
