// Stand-in for androidx.webkit WebViewGlueCommunicator's lazy factory holder (minified name): on first use it
// wraps the WebView provider's factory (webviewhost.WebViewHost here) in the factory adapter, MultiAdapter type 12.
package app.bridge2;

import boundary.Reflect;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import webviewhost.WebViewHost;

public final class ProviderFactory {
    public static final app.webkit.ProviderFactory instance = create();

    /**
     * No fallback here: androidx gives a no-feature factory when the glue class is missing.
     */
    private static app.webkit.ProviderFactory create() {
        WebViewProviderFactoryBoundaryInterface factory = Reflect.castTo(
                WebViewProviderFactoryBoundaryInterface.class, WebViewHost.createWebViewProviderFactory());
        return new app.bridge.MultiAdapter(12, factory);
    }
}
