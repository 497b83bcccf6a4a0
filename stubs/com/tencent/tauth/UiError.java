// Stand-in for the QQ SDK's com.tencent.tauth.UiError (the SDK is not served by Maven Central).
// qq/BaseUiListener only receives it, so it carries no members.
package com.tencent.tauth;

/**
 * The error a QQ sign-in or share screen reports to IUiListener.onError.
 */
public class UiError {
}
