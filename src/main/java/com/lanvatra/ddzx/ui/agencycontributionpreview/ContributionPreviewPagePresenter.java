/*
 * Builds the request map for a preview page and forwards the result to the view. The type is
 * always sent. start_date, end_date and member_id are added only when non-empty, so the fixed
 * pages, which pass null dates, send at most type and member_id. Success and failure both end in
 * onGetPreview, with false and null on error.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import com.lanvatra.ddzx.bean.ContributionPreviewPageBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ContributionPreviewPagePresenter extends ContributionPreviewPageContract.AbstractPresenter {

    @Override
    public void getPreview(int type, String startDate, String endDate, String memberId) {
        // With no model or view there is neither a request nor a callback, so a loading dialog
        // shown by the caller stays up.
        if (mModel == null || mView == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        if (StringUtils.notEmpty(startDate)) {
            params.put("start_date", startDate);
        }
        if (StringUtils.notEmpty(endDate)) {
            params.put("end_date", endDate);
        }
        if (StringUtils.notEmpty(memberId)) {
            params.put("member_id", memberId);
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getPreview(params),
                new BaseObserver<BaseResponse<ContributionPreviewPageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ContributionPreviewPageBean> response) {
                        ContributionPreviewPageBean data = response.getData();
                        // Null data is still reported with true, and the fragments check data
                        // before using it.
                        mView.onGetPreview(true, data);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetPreview(false, null);
                    }
                }));
    }
}
