// Stand-in for androidx.webkit WebViewProviderFactory (minified name); app.bridge.MultiAdapter implements it.
package app.webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    // The features the WebView provider supports.
    String[] getSupportedFeatures2();
}
