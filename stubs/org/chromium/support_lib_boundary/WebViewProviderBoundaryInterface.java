// Stand-in for the WebView support-library boundary interface WebViewProviderBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderBoundaryInterface {
    // listener: an InvocationHandler for a WebMessageListenerBoundaryInterface.
    void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener);
}
