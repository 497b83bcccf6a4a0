/*
 * Sends the preview parameter map to the team contribution preview endpoint and returns the
 * response as an observable for the presenter to subscribe to, passing the map through unchanged.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import com.lanvatra.ddzx.bean.ContributionPreviewPageBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class ContributionPreviewPageModel implements ContributionPreviewPageContract.IModel {

    @Override
    public Observable<BaseResponse<ContributionPreviewPageBean>> getPreview(Map<String, Object> params) {
        return RetrofitManager.getInstance().createService(ApiService.class).teamAgencyContributionPreview(params);
    }
}
