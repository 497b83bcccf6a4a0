/*
 * Turns a search request from the view into a network call and hands the result back through
 * onGetSearchResult, with the subscription registered in mRxManager from the base presenter.
 */
package com.lanvatra.ddzx.ui.articlesearchresult;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchResultPresenter extends SearchResultContract.AbstractPresenter {

    @Override
    public void getSearchResult(String keyword, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        try {
            // The keyword is percent-encoded as UTF-8 before it reaches the model, so for example
            // a space becomes a plus sign; if encoding threw, the raw keyword would be sent.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getSearchResult(keyword, page, perPage), new BaseObserver<BaseResponse<ArticleListBean>>() {

            @Override
            public void onSuccess(BaseResponse<ArticleListBean> response) {
                ArticleListBean data = response.getData();
                // A reply with no data still counts as success and passes a null list, which the
                // view handles as an empty page.
                mView.onGetSearchResult(true, data != null ? data.getList() : null);
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                mView.onGetSearchResult(false, null);
            }
        }));
    }
}
