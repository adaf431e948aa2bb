// Stand-in for the WebView support-library boundary interface WebMessagePortBoundaryInterface (no member is called).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
