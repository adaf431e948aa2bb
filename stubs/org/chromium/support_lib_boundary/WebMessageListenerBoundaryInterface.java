// Stand-in for the WebView support-library boundary interface WebMessageListenerBoundaryInterface.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.json.JSONException;

public interface WebMessageListenerBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    // message: a WebMessageBoundaryInterface handler; replyProxy: a JsReplyProxyBoundaryInterface handler.
    // The app's listener declares JSONException, so the boundary method does too.
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame,
            InvocationHandler replyProxy) throws JSONException;
}
