// Stand-in for androidx.webkit WebViewProviderAdapter (minified name).
package app.bridge2;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Unlike androidx.webkit's WebViewProviderAdapter, this stub only holds the boundary and forwards
 * no calls to it.
 */
public final class ProviderWrapper {
    public final WebViewProviderBoundaryInterface boundary;

    public ProviderWrapper(WebViewProviderBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
