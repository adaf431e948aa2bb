/*
 * Decides whether a web origin is in the allowed set: the currently picked domain, the first
 * configured domain, or any host loaded from the domain pool. The constructor builds the pool from
 * the config, a new RemoteDomainStore, a DomainGuardStore under the preference key, and a remote
 * store chosen by remotePoolPath. currentDomain is volatile, so a value written on one thread is
 * seen by isTrustedDomain on another.
 */
package app.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.tasks.ContextStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.collections.CollectionsKt;

public final class WebDomainGuard {

    public volatile String currentDomain;
    public final Handler mainHandler;
    public final String primaryDomain;
    public final ExecutorService backgroundExecutor;
    public final ExecutorService remoteExecutor;
    public final ContextStore contextStore;
    public final RemoteDomainStore store;
    public final HostResolver domainPool;

    public WebDomainGuard(Context context, WebDomainGuardConfig config) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // WebDomainGuardConfig rejects an empty domain list, so normalizedDomains always has a
        // first element here.
        this.primaryDomain = (String) CollectionsKt.first(config.normalizedDomains);
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
        this.remoteExecutor = Executors.newSingleThreadExecutor();
        this.contextStore = new ContextStore(1, context);
        this.store = new RemoteDomainStore();
        String preferenceKey = config.preferenceKey;
        // Without a remote pool path the pool falls back to the shared empty store.
        this.domainPool = new HostResolver(config, new RemoteDomainStore(), new DomainGuardStore(1, context, preferenceKey), contextStore,
                config.remotePoolPath.length() == 0
                        ? RemoteDomainStore.INSTANCE
                        : new DomainGuardStore(0, context, preferenceKey.concat(".remote_pool")));
    }

    public final boolean isTrustedDomain(String currentDomain) {
        String origin = AppConfigUtils.toHttpsOrigin(currentDomain);

        // The input is first reduced by AppConfigUtils.toHttpsOrigin, and a null result means
        // false. The three sources are checked in order, so loadHosts runs, on every such call,
        // only when the first two miss.
        return origin != null && (origin.equals(this.currentDomain) || origin.equals(primaryDomain) || domainPool.loadHosts().contains(origin));
    }
}
