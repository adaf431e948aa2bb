// Stand-in for androidx.webkit JavaScriptReplyProxy / JavaScriptReplyProxyImpl (minified name): sends a message
// back to the page frame that posted.
package app.bridge2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class Peer {
    public final JsReplyProxyBoundaryInterface boundary;

    public Peer(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    /**
     * No feature check here, unlike androidx, which throws when WEB_MESSAGE_LISTENER is
     * unsupported.
     */
    public void postMessage(String message) {
        boundary.postMessage(message);
    }
}
