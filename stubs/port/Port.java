// Stand-in for androidx.webkit WebMessagePortImpl (minified name; kind 16 is the only one made).
package port;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class Port {
    public WebMessagePortBoundaryInterface channel;

    public Port(int kind, boolean flag) {
    }
}
