// Stand-in for the QQ SDK's com.tencent.tauth.IRequestListener (the SDK is not served by Maven
// Central). It holds only the callbacks that qq/BaseApiListener implements.
package com.tencent.tauth;

import com.tencent.open.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result callbacks of a QQ open API request: the reply as JSON, or the failure that ended it.
 */
public interface IRequestListener {

    void onComplete(JSONObject response);

    void onIOException(IOException e);

    void onMalformedURLException(MalformedURLException e);

    void onJSONException(JSONException e);

    void onConnectTimeoutException(ConnectTimeoutException e);

    void onSocketTimeoutException(SocketTimeoutException e);

    void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e);

    void onHttpStatusException(HttpUtils.HttpStatusException e);

    void onUnknowException(Exception e);
}
