// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (the SDK is not served by Maven
// Central). It holds only the callbacks that qq/BaseUiListener implements.
package com.tencent.tauth;

/**
 * Result callbacks of a QQ sign-in or share screen.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
