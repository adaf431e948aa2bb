// Stand-in for the WebView support-library boundary interface WebViewProviderFactoryBoundaryInterface.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    // A WebViewProviderBoundaryInterface handler for this WebView.
    InvocationHandler createWebView(WebView webView);

    // A StaticsBoundaryInterface handler.
    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
