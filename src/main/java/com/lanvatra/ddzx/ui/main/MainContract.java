/*
 * Declares the three MVP roles for the main screen. The model returns Observables for the
 * mine-message prompt and the third-app data, the presenter starts those requests, and the view
 * receives each result through a callback that carries a success flag.
 */
package com.lanvatra.ddzx.ui.main;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface MainContract {

    interface IView extends IBaseView {
        void onGetMineMessagePrompt(boolean success, MineMessagePromptBean data);

        void onShowThirdAppDialog(boolean success, WXAppIdBean wxAppIdBean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MineMessagePromptBean>> getMineMessagePrompt();

        Observable<BaseResponse<WXAppIdBean>> showThirdAppDialog();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMineMessagePrompt();

        public abstract void showThirdAppDialog();
    }
}
