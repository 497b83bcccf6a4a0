/*
 * Presenter for the general web screen; it adds nothing to AbstractPresenter.
 */
package com.lanvatra.ddzx.ui.commonweb;

public class CommonWebPresenter extends CommonWebContract.AbstractPresenter {
}
