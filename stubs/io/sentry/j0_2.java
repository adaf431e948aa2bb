// Stand-in for the androidx.webkit peer creator of JavaScriptReplyProxyImpl.forInvocationHandler (minified name):
// kind 1 makes the app.bridge2.Peer for a reply-proxy boundary object.
package io.sentry;

import app.bridge2.Peer;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class j0_2 implements Callable<Object> {
    public final int kind;
    public final Object target;

    public j0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        return new Peer((JsReplyProxyBoundaryInterface) target);
    }
}
