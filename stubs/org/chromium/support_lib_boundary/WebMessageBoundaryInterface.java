// Stand-in for the WebView support-library boundary interface WebMessageBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler[] getPorts();

    // An InvocationHandler for a WebMessagePayloadBoundaryInterface.
    InvocationHandler getMessagePayload();
}
