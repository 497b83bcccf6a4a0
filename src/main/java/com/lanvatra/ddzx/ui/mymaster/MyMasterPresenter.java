/*
 * Runs the master-info request and turns its outcome into a single onGetMasterInfo call on the
 * view. The request is handed to RetrofitManager.request with a BaseObserver, and the result is
 * registered with mRxManager. A response counts as successful only when it carries non-null data,
 * and errors pass a null bean.
 */
package com.lanvatra.ddzx.ui.mymaster;

import com.lanvatra.ddzx.bean.MyMasterInfoBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class MyMasterPresenter extends MyMasterContract.AbstractPresenter{

    @Override
    public void getMasterInfo(){
        // Does nothing when the model or the view is not attached, and then no callback reaches
        // the view.
        if(mModel == null || mView == null){
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                                      .request(mModel.getMasterInfo(), new BaseObserver<BaseResponse<MyMasterInfoBean>>(){
                                          @Override
                                          public void onSuccess(BaseResponse<MyMasterInfoBean> masterInfoBeanBaseResponse){
                                              MyMasterInfoBean data = masterInfoBeanBaseResponse.getData();
                                              // A response with null data reports failure, so the
                                              // activity never reads fields from a null bean.
                                              mView.onGetMasterInfo(data != null, data);
                                          }

                                          @Override
                                          public void onError(NetErrorBean error){
                                              // The base class's error handling runs first, and
                                              // the view is then told of the failure with a null
                                              // bean.
                                              super.onError(error);
                                              mView.onGetMasterInfo(false, null);
                                          }
                                      }));
    }
}
