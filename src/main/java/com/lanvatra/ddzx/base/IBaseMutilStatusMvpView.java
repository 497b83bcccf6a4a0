/*
 * Contract for switching a screen between its content and its loading, empty or error states, plus
 * a retry hook.
 */
package com.lanvatra.ddzx.base;

public interface IBaseMutilStatusMvpView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    void showError();

    void hideError();

    void retry();
}
