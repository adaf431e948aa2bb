// Stand-in for the WebView support-library boundary interface IsomorphicObjectBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    // Returns the library-side object kept for this host object, creating it with peerCreator once.
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
