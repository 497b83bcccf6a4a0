/*
 * Runs the three requests for the income record screen through RetrofitManager and turns their
 * results into view callbacks. Each subscription is added to mRxManager, which holds the screen's
 * requests. Each method returns without any callback when the model or the view is missing. When a
 * BaseObserver succeeds with null data, the record list reports success with a null list, while
 * share data and app id report failure. Every error first goes through BaseObserver's own onError,
 * then reports failure to the view.
 */
package com.lanvatra.ddzx.ui.incomedetailintimedetail;

import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.ShareIncomeRecordBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class ShareIncomeRecordPresenter extends ShareIncomeRecordContract.AbstractPresenter {
    @Override
    public void getShareIncomeRecord(int articleId, int page, int perPage) {
        // No callback reaches the view in this case, so the activity's refresh or load-more
        // indicator is not finished from here.
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getShareIncomeRecord(articleId, page, perPage), new BaseObserver<BaseResponse<ShareIncomeRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShareIncomeRecordBean> response) {
                final ShareIncomeRecordBean bean = response.getData();
                if (bean != null) {
                    // The header is filled before the rows, so the header views are set even when
                    // the list is empty.
                    mView.onGetShareIncomeRecord(bean);
                    mView.onGetShareIncomeRecordList(true, bean.getList());
                } else {
                    // Null data counts as success with a null list: a refresh clears the rows, and
                    // a load-more marks that there is no more data.
                    mView.onGetShareIncomeRecordList(true, null);
                }
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                // The base class handles the error first, then the view is told the request
                // failed.
                super.onError(errorBean);

                mView.onGetShareIncomeRecordList(false, null);
            }
        }));
    }

    @Override
    public void getShareData(int articleId, int shareType) {
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getShareData(articleId, shareType), new BaseObserver<BaseResponse<ArticleShareBean>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleShareBean> response) {
                ArticleShareBean shareBean = response.getData();
                // Null data is reported as a failure, which makes the activity hide its loading
                // dialog.
                mView.onGetShareData(shareBean != null, shareBean);
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                super.onError(errorBean);

                mView.onGetShareData(false, null);
            }
        }));
    }

    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<WXAppIdBean> response) {
                WXAppIdBean bean = response.getData();
                // Null data is reported as a failure, so the activity hides its dialog and does
                // not share.
                mView.onGetWxAppId(bean != null, bean);
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                super.onError(errorBean);

                mView.onGetWxAppId(false, null);
            }
        }));
    }
}
