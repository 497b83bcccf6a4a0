/*
 * Fetches article lists for a channel and article type through mModel and reports the outcome to
 * mView, with one call for a fresh list and one for a further page. Each request goes through
 * RetrofitManager with an observer, and the returned value is handed to mRxManager. On refresh,
 * the topList and hotList entries are copied into ListBean objects and placed ahead of the regular
 * list, so the view receives one flat list. Both methods return without a callback if the model or
 * view is missing, and a failed request reports false with a null list.
 */
package com.lanvatra.ddzx.ui.articlelist;

import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleListPresenter extends ArticleListContract.AbstractPresenter {

    @Override
    public void getRefreshList(int channel_id, int article_type) {
        // With no model there is nothing to request and with no view nothing to report to, so the
        // call returns silently and the view never hears back.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getRefreshList(channel_id, article_type),
                new BaseObserver<BaseResponse<ArticleListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArticleListBean> result) {
                        // Merged order is every topList entry, then every hotList entry, then the
                        // list entries as received; for example 2 top, 3 hot and 10 regular items
                        // give 15 rows, with the top ones at positions 0 and 1.
                        List<ArticleListBean.ListBean> listBeans = new ArrayList<>();
                        //把topList和hotList和list合并
                        ArticleListBean data = result.getData();
                        // A null data still reaches the view as success true with an empty list,
                        // so the view sees an empty refresh rather than an error.
                        if (data!=null){
                            List<ArticleListBean.TopListBean> topList = data.getTopList();
                            List<ArticleListBean.HotListBean> hotList = data.getHotList();
                            List<ArticleListBean.ListBean> list = data.getList();
                            if (ListUtils.notEmpty(topList)){
                                for (ArticleListBean.TopListBean topListBean : topList) {
                                    // Each top entry is copied field by field into a new ListBean;
                                    // a ListBean field not copied here keeps its default value in
                                    // top rows.
                                    ArticleListBean.ListBean listBean = new ArticleListBean.ListBean();
                                    listBean.setId(topListBean.getId());
                                    listBean.setTitle(topListBean.getTitle());
                                    listBean.setPrice(topListBean.getPrice());
                                    listBean.setShow_img_num(topListBean.getShow_img_num());
                                    listBean.setIs_hot(topListBean.getIs_hot());
                                    listBean.setIs_top(topListBean.getIs_top());
                                    listBean.setArticle_type(topListBean.getArticle_type());
                                    listBean.setIs_high_prices(topListBean.getIs_high_prices());
                                    listBean.setTags(topListBean.getTags());
                                    listBean.setShare_total(topListBean.getShare_total());
                                    listBean.setVideo_url(topListBean.getVideo_url());
                                    listBean.setRelease_time(topListBean.getRelease_time());
                                    listBean.setVideo_time(topListBean.getVideo_time());
                                    listBean.setTagsName(topListBean.getTagsName());
                                    listBean.setJumpUrl(topListBean.getJumpUrl());
                                    listBean.setImg(topListBean.getImg());
                                    listBean.setTotal_amount(topListBean.getTotal_amount());
                                    listBean.setTag_name(topListBean.getTag_name());
                                    listBeans.add(listBean);
                                }
                            }
                            if (ListUtils.notEmpty(hotList)){
                                for (ArticleListBean.HotListBean hotListBean : hotList) {
                                    // Same field-by-field copy as the top loop, so the two loops
                                    // must be kept in step when ListBean gains fields.
                                    ArticleListBean.ListBean listBean = new ArticleListBean.ListBean();
                                    listBean.setId(hotListBean.getId());
                                    listBean.setTitle(hotListBean.getTitle());
                                    listBean.setPrice(hotListBean.getPrice());
                                    listBean.setShow_img_num(hotListBean.getShow_img_num());
                                    listBean.setIs_hot(hotListBean.getIs_hot());
                                    listBean.setIs_top(hotListBean.getIs_top());
                                    listBean.setArticle_type(hotListBean.getArticle_type());
                                    listBean.setIs_high_prices(hotListBean.getIs_high_prices());
                                    listBean.setTags(hotListBean.getTags());
                                    listBean.setShare_total(hotListBean.getShare_total());
                                    listBean.setVideo_url(hotListBean.getVideo_url());
                                    listBean.setRelease_time(hotListBean.getRelease_time());
                                    listBean.setVideo_time(hotListBean.getVideo_time());
                                    listBean.setTagsName(hotListBean.getTagsName());
                                    listBean.setJumpUrl(hotListBean.getJumpUrl());
                                    listBean.setImg(hotListBean.getImg());
                                    listBean.setTotal_amount(hotListBean.getTotal_amount());
                                    listBean.setTag_name(hotListBean.getTag_name());
                                    listBeans.add(listBean);
                                }
                            }
                            if (ListUtils.notEmpty(list)){
                                // Regular entries are added as the same objects, not copies.
                                listBeans.addAll(list);
                            }
                        }
                        mView.onGetRefreshList(true, listBeans);
                    }

                    @Override
                    public void onError(NetErrorBean errorBean) {
                        super.onError(errorBean);
                        // super.onError runs its own handling first; the view then gets false with
                        // a null list and must cope with null on failure.
                        mView.onGetRefreshList(false, null);
                    }
                }));
    }

    @Override
    public void getLoadMoreList(int channel_id, int page, int per_page, int article_type) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getLoadMoreList(channel_id, page, per_page, article_type),
                new BaseObserver<BaseResponse<ArticleListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArticleListBean> result) {
                        ArticleListBean data = result.getData();
                        // Success with null data yields page 0 and a null list; the page passed on
                        // comes from the response, not from the page argument of the request.
                        mView.onGetLoadMoreList(true, data != null ? data.getPage() : 0, data != null ? data.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean errorBean) {
                        super.onError(errorBean);
                        // On failure the page is reported as 0 together with a null list.
                        mView.onGetLoadMoreList(false, 0, null);
                    }
                }));
    }
}
