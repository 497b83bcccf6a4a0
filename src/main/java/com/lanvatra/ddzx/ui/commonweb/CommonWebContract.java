/*
 * Declares view, model and presenter roles for the general web screen; none of them adds methods
 * to its base type.
 */
package com.lanvatra.ddzx.ui.commonweb;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;

public interface CommonWebContract {

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

    }
}
