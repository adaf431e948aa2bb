/*
 * Callable that probes one host through HostResolver.isReachable on the resolver's pool. Modes 0
 * and 1 return the Boolean result; any other mode, including the 2 set by the two-argument
 * constructor, returns the host itself when reachable and null otherwise, so a completion service
 * can pick the first live host.
 */
package app.auth;

import java.util.concurrent.Callable;

public final class ProbeTask implements Callable {
    public final int mode;
    public final HostResolver resolver;
    public final String url;

    public ProbeTask(String url, HostResolver resolver) {
        this.mode = 2;
        this.url = url;
        this.resolver = resolver;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.resolver.isReachable(this.url));
            case 1:
                return Boolean.valueOf(this.resolver.isReachable(this.url));
            default:
                HostResolver hostResolver = this.resolver;
                String str = this.url;
                if (!hostResolver.isReachable(str)) {
                    return null;
                }
                return str;
        }
    }

    public ProbeTask(HostResolver hostResolver, String str, int i) {
        this.mode = i;
        this.resolver = hostResolver;
        this.url = str;
    }
}
