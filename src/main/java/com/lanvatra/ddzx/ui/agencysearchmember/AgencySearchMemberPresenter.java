/*
 * Builds the request map from the type and the search text, sending the text as member_id. It runs
 * the model's Observable through RetrofitManager.request and registers the subscription with
 * mRxManager. A response counts as a hit only when its data has a non-empty list, and then only
 * the first entry reaches the view.
 */
package com.lanvatra.ddzx.ui.agencysearchmember;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.ListUtils;

import java.util.HashMap;
import java.util.Map;

public class AgencySearchMemberPresenter extends AgencySearchMemberContract.AbstractPresenter {

    @Override
    public void search(int type, String search) {
        if (mModel == null || mView == null) return;

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("member_id", search);
        mRxManager.add(RetrofitManager.getInstance().request(mModel.search(map), new BaseObserver<BaseResponse<TeamAgencyListBean>>() {
            @Override
            public void onSuccess(BaseResponse<TeamAgencyListBean> response) {
                TeamAgencyListBean data = response.getData();
                // Null data and an empty list both end up as onSearch(false, null), just like a
                // network error.
                if (data == null || !ListUtils.notEmpty(data.getList())) {
                    mView.onSearch(false, null);
                } else {
                    mView.onSearch(true, data.getList().get(0));
                }
            }

            @Override
            public void onError(NetErrorBean error) {
                // The base observer handles the error first. The view still gets a failure result
                // so it closes its loading dialog.
                super.onError(error);
                mView.onSearch(false, null);
            }
        }));
    }
}
