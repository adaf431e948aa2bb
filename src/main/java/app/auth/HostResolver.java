/*
 * Picks a reachable web host for a link by probing candidate hosts over HTTP and remembering the
 * one that answers. resolve bumps a generation counter under lock and then runs resolveCandidates.
 * That method tries the primary domain alone (only without a remote pool), then the last good
 * host, then races every remaining candidate on the shared 32-thread pool. When nothing answers
 * and a remote pool path is set, resolve submits a HostListTask per source, commits the first
 * non-empty list through tryCommit and probes only that list's new hosts. A run whose generation
 * is no longer current, or any run after cancellation, ends as CANCELLED; cachedHosts, generation
 * and the stored last host are shared across calls.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import io.sentry.android.core.ResolverTask;
import kotlin.collections.CollectionsKt;
import result.ErrorResult;
import app.tasks.ContextStore;
import app.telemetry.DispatchTask;
import kotlin.text.StringsKt;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class HostResolver {
    /**
     * Last committed host list; null until tryCommit succeeds, and while null loadHosts reads
     * hostStore instead.
     */
    public volatile List cachedHosts;
    /**
     * When true, every new or in-flight run ends as CANCELLED and isReachable returns false
     * without making a request.
     */
    public volatile boolean cancelled;
    public final WebDomainGuardConfig config;
    /**
     * Incremented by each resolve; a run holding an older value is stale, so its results are
     * dropped and its commits refused.
     */
    public volatile long generation;
    public final ListStore hostStore;
    public final RemoteDomainStore httpClient;
    public final ExecutorService executor;
    /**
     * Guards generation bumps, host loading, tryCommit and the prefs write in resolved, so a stale
     * run cannot commit after a newer one has started.
     */
    public final Object lock;
    public final DomainGuardStore prefs;
    public final ContextStore networkState;

    public HostResolver(WebDomainGuardConfig config, RemoteDomainStore httpClient, DomainGuardStore prefs, ContextStore networkState, ListStore hostStore) {
        // 32 threads, so up to 32 probes or list fetches run at once; host lists are also capped
        // at 32 entries.
        ExecutorService executorService = Executors.newFixedThreadPool(32);
        // The getClass calls act as null checks and fail fast with NullPointerException.
        executorService.getClass();
        config.getClass();
        this.config = config;
        this.httpClient = httpClient;
        this.prefs = prefs;
        this.networkState = networkState;
        this.executor = executorService;
        this.hostStore = hostStore;
        this.lock = new Object();
    }

    /**
     * Keeps list as the host pool only if run j is still current, checked under lock so no newer
     * resolve can interleave. A failed hostStore write is ignored and cachedHosts is still set, so
     * the list serves this process even when it was not persisted.
     */
    public final boolean tryCommit(List list, long j) {
        synchronized (this.lock) {
            if (!isCurrent(j)) {
                return false;
            }
            try {
                this.hostStore.write(list);
            } catch (Throwable unused) {
            }
            this.cachedHosts = list;
            return true;
        }
    }

    /**
     * Fetches the pool from origin, then from its "api" variant, stopping at the first fetch that
     * succeeds; each host becomes its "www" origin, nulls are dropped, duplicates removed in
     * first-seen order and the result capped at 32. A successful fetch that yields nothing still
     * returns an empty list without trying the next source, and every fetch failing gives an empty
     * list too.
     */
    public final List hostsFor(String origin) {
        List empty = CollectionsKt.emptyList();
        // buildDomainOrigin may return null, which the loop below filters out.
        String[] origins = {origin, AppConfigUtils.buildDomainOrigin(origin, "api")};
        ArrayList presentOrigins = new ArrayList();
        for (int i = 0; i < 2; i++) {
            String candidate = origins[i];
            if (candidate != null) {
                presentOrigins.add(candidate);
            }
        }
        // The LinkedHashSet drops the api origin when it equals origin, keeping order.
        for (String source : (List<String>) CollectionsKt.toList(new LinkedHashSet(presentOrigins))) {
            // Checked before each fetch so a cancelled resolver or an interrupted pool thread
            // stops early.
            if (this.cancelled || Thread.currentThread().isInterrupted()) {
                break;
            }
            Object fetched;
            try {
                RemoteDomainStore remoteDomainStore = this.httpClient;
                String poolPath = this.config.remotePoolPath;
                remoteDomainStore.getClass();
                fetched = RemoteDomainStore.fetchJson(source, poolPath);
            } catch (Throwable th) {
                fetched = new ErrorResult(th);
            }
            if (fetched instanceof ErrorResult) {
                fetched = null;
            }
            List hosts = (List) fetched;
            if (hosts == null) {
                continue;
            }
            ArrayList arrayList = new ArrayList();
            for (String host : (Iterable<String>) hosts) {
                host.getClass();
                String webOrigin = AppConfigUtils.buildDomainOrigin(host, "www");
                if (webOrigin != null) {
                    arrayList.add(webOrigin);
                }
            }
            return CollectionsKt.take(CollectionsKt.toList(new LinkedHashSet(arrayList)), 32);
        }
        return empty;
    }

    /**
     * Run j is current only while it is the newest resolve and the resolver is not cancelled;
     * after two resolve calls generation is 2, so run 1 fails this check.
     */
    public final boolean isCurrent(long j) {
        return !this.cancelled && j == this.generation;
    }

    /**
     * Without a remote pool path the configured normalizedDomains are returned as they are.
     * Otherwise the source is cachedHosts, or hostStore when that is null (a read failure gives an
     * empty list); each entry goes through toWebDomainGuard, failures and nulls are dropped,
     * duplicates removed and the result capped at 32. The stored read is not put into cachedHosts,
     * so hostStore is read again on each call until tryCommit runs.
     */
    public final List loadHosts() {
        List list;
        synchronized (this.lock) {
            if (this.config.remotePoolPath.length() == 0) {
                list = this.config.normalizedDomains;
            } else {
                Iterable hosts = this.cachedHosts;
                if (hosts == null) {
                    Object stored;
                    try {
                        stored = this.hostStore.read();
                    } catch (Throwable th) {
                        stored = new ErrorResult(th);
                    }
                    hosts = (List) (stored instanceof ErrorResult ? CollectionsKt.emptyList() : stored);
                }
                ArrayList arrayList = new ArrayList();
                for (String host : (Iterable<String>) hosts) {
                    Object normalized;
                    try {
                        normalized = AppConfigUtils.toWebDomainGuard(host);
                    } catch (Throwable th2) {
                        normalized = new ErrorResult(th2);
                    }
                    if (normalized instanceof ErrorResult) {
                        normalized = null;
                    }
                    String domain = (String) normalized;
                    if (domain != null) {
                        arrayList.add(domain);
                    }
                }
                list = CollectionsKt.take(CollectionsKt.toList(new LinkedHashSet(arrayList)), 32);
            }
        }
        return list;
    }

    /**
     * Sends GET to host plus healthCheckPath and counts only 2xx, such as 204, as reachable; a 301
     * or 500 gives false, and so does any connection or I/O failure instead of throwing.
     */
    public final boolean isReachable(String host) {
        Object reachable;
        if (this.cancelled) {
            return false;
        }
        try {
            RemoteDomainStore remoteDomainStore = this.httpClient;
            String healthPath = this.config.healthCheckPath;
            remoteDomainStore.getClass();
            host.getClass();
            HttpURLConnection openConnection = RemoteDomainStore.openConnection(host.concat(healthPath), "GET");
            // The connection is disconnected on both the success and failure paths, so each probe
            // releases it.
            try {
                int responseCode = openConnection.getResponseCode();
                openConnection.disconnect();
                reachable = Boolean.valueOf(200 <= responseCode && responseCode < 300);
            } catch (Throwable th) {
                openConnection.disconnect();
                throw th;
            }
        } catch (Throwable th2) {
            reachable = new ErrorResult(th2);
        }
        if (reachable instanceof ErrorResult) {
            reachable = Boolean.FALSE;
        }
        return ((Boolean) reachable).booleanValue();
    }

    /**
     * Resolves link against the first reachable host not contained in set, which lists hosts to
     * skip. Returns OFFLINE when networkState reports no network, otherwise the resolveCandidates
     * result, retried once on a fresh pool when it is UNAVAILABLE.
     */
    public final WebDomainGuardResult resolve(String link, Set set) throws InterruptedException {
        set.getClass();
        String path = AppConfigUtils.normalizeEntryPath(link);
        long j;
        synchronized (this.lock) {
            if (this.cancelled) {
                return new WebDomainGuardResult(WebDomainGuardStatus.CANCELLED, null, 14);
            }
            // Bumping generation here makes every older in-flight run stale at once.
            this.generation += 1L;
            j = this.generation;
        }
        if (!((Boolean) this.networkState.invoke()).booleanValue()) {
            return new WebDomainGuardResult(WebDomainGuardStatus.OFFLINE, null, 14);
        }
        List list = loadHosts();
        DomainGuardStore domainGuardStore = this.prefs;
        // A remembered host that is no longer in the pool is dropped, so it is neither probed
        // first nor reported as previousHost.
        String lastHost = domainGuardStore.prefs.getString(domainGuardStore.key, null);
        if (lastHost == null || !list.contains(lastHost)) {
            lastHost = null;
        }
        ArrayList candidates = new ArrayList();
        for (Object obj : list) {
            if (!set.contains((String) obj)) {
                candidates.add(obj);
            }
        }
        WebDomainGuardResult resolveCandidates = resolveCandidates(candidates, lastHost, path, j);
        // When no known host answers, fetch a fresh host pool and try its new entries.
        if (resolveCandidates.status == WebDomainGuardStatus.UNAVAILABLE && this.config.remotePoolPath.length() != 0) {
            // Sources are the first configured domain followed by the loaded hosts, deduplicated;
            // [a] plus [b, a] gives [a, b].
            List merged = CollectionsKt.plus(CollectionsKt.listOf(CollectionsKt.first(this.config.normalizedDomains)), list);
            List distinct = CollectionsKt.toList(new LinkedHashSet(merged));
            Iterable pool = CollectionsKt.emptyList();
            List sources = CollectionsKt.toList(new LinkedHashSet(distinct));
            ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(this.executor);
            ArrayList futures = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
            for (String source : (List<String>) sources) {
                futures.add(executorCompletionService.submit(new HostListTask(this, j, source)));
            }
            long nanoTime = System.nanoTime();
            this.config.getClass();
            // The budget is 4000 + 4000 = 8000 ms for all list fetches together, counted from
            // submission.
            long nanos = TimeUnit.MILLISECONDS.toNanos(4000L + 4000);
            try {
                long deadline = nanos + nanoTime;
                int size = sources.size();
                // At most one poll per source; the loop ends on staleness, on the deadline, on a
                // poll that times out, or on the first non-empty list.
                for (int i = 0; i < size; i++) {
                    if (!isCurrent(j)) {
                        break;
                    }
                    long timeLeft = deadline - System.nanoTime();
                    if (timeLeft <= 0L) {
                        break;
                    }
                    Future future = executorCompletionService.poll(timeLeft, TimeUnit.NANOSECONDS);
                    if (future == null) {
                        break;
                    }
                    Object fetched;
                    try {
                        fetched = (List) future.get();
                    } catch (Throwable th) {
                        fetched = new ErrorResult(th);
                    }
                    if (fetched instanceof ErrorResult) {
                        fetched = CollectionsKt.emptyList();
                    }
                    List hosts = (List) fetched;
                    hosts.getClass();
                    if (!hosts.isEmpty()) {
                        // A non-empty list ends the search even when tryCommit refuses it for
                        // staleness; pool then stays empty and the check below returns CANCELLED.
                        if (tryCommit(hosts, j)) {
                            pool = hosts;
                        }
                        break;
                    }
                }
            } finally {
                // Interrupting fetches still running frees their pool threads.
                for (Object future : futures) {
                    ((Future) future).cancel(true);
                }
            }
            if (!isCurrent(j)) {
                return new WebDomainGuardResult(WebDomainGuardStatus.CANCELLED, null, 14);
            }
            ArrayList freshHosts = new ArrayList();
            // Only hosts that were neither skipped by set nor already probed are tried again.
            for (Object obj3 : pool) {
                String host = (String) obj3;
                if (!set.contains(host) && !candidates.contains(host)) {
                    freshHosts.add(obj3);
                }
            }
            // An empty fresh list falls through to the first UNAVAILABLE result.
            if (!freshHosts.isEmpty()) {
                return resolveCandidates(freshHosts, lastHost, path, j);
            }
        }
        return resolveCandidates;
    }

    /**
     * Finishes run j: if it is still current, saves host as the last good host under lock, so a
     * stale run cannot overwrite a newer choice.
     */
    public final WebDomainGuardResult resolved(long j, String host, String previousHost, String path) {
        synchronized (this.lock) {
            if (!isCurrent(j)) {
                return new WebDomainGuardResult(WebDomainGuardStatus.CANCELLED, null, 14);
            }
            DomainGuardStore domainGuardStore = this.prefs;
            domainGuardStore.getClass();
            host.getClass();
            domainGuardStore.prefs.edit().putString(domainGuardStore.key, host).apply();
        }
        // A DispatchTask is queued only when the host changed from a known previous one and a
        // switch report path is set.
        if (previousHost != null && !previousHost.equals(host) && !StringsKt.isBlank(this.config.switchReportPath)) {
            this.executor.execute(new DispatchTask(this, host, previousHost, 5));
        }
        // With a remote pool a ResolverTask for host and run j is queued; a rejected submission is
        // swallowed so the result is still returned.
        if (this.config.remotePoolPath.length() > 0) {
            try {
                this.executor.execute(new ResolverTask(this, host, j, 3));
            } catch (Throwable unused) {
            }
        }
        // The URL is the plain concatenation host + path.
        return new WebDomainGuardResult(WebDomainGuardStatus.RESOLVED, host.concat(path), host, previousHost);
    }

    /**
     * Probes candidates in up to three stages for run j and returns the first host that answers.
     * normalizedDomains must be non-empty, because first throws on an empty list.
     */
    public final WebDomainGuardResult resolveCandidates(ArrayList candidates, String lastHost, String path, long j) throws InterruptedException {
        ArrayList remaining = candidates;
        if (!isCurrent(j)) {
            return new WebDomainGuardResult(WebDomainGuardStatus.CANCELLED, null, 14);
        }
        WebDomainGuardConfig webDomainGuardConfig = this.config;
        String primary = (String) CollectionsKt.first(webDomainGuardConfig.normalizedDomains);
        // Without a remote pool the primary domain is preferred and gets up to 4000 ms on its own
        // before any other host is tried.
        if (webDomainGuardConfig.remotePoolPath.length() == 0 && candidates.contains(primary)) {
            Future submit = this.executor.submit(new ProbeTask(this, primary, 0));
            Object reachable;
            try {
                try {
                    reachable = (Boolean) submit.get(4000L, TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    reachable = new ErrorResult(th);
                }
                if (reachable instanceof ErrorResult) {
                    reachable = Boolean.FALSE;
                }
            } finally {
                // Cancelled in finally so a probe that timed out is interrupted rather than left
                // running.
                submit.cancel(true);
            }
            if (((Boolean) reachable).booleanValue()) {
                return resolved(j, primary, lastHost, path);
            }
            // The primary is removed so the race below does not probe it a second time.
            remaining = new ArrayList();
            for (Object obj : candidates) {
                if (!Intrinsics.areEqual((String) obj, primary)) {
                    remaining.add(obj);
                }
            }
        }
        // The last good host gets a short 600 ms chance; a hit passes it as both host and
        // previousHost, so resolved queues no switch report.
        if (lastHost != null && remaining.contains(lastHost)) {
            Future submit2 = this.executor.submit(new ProbeTask(this, lastHost, 1));
            Object reachable2;
            try {
                reachable2 = (Boolean) submit2.get(600L, TimeUnit.MILLISECONDS);
            } catch (Throwable th) {
                reachable2 = new ErrorResult(th);
            }
            if (reachable2 instanceof ErrorResult) {
                reachable2 = Boolean.FALSE;
            }
            if (((Boolean) reachable2).booleanValue()) {
                return resolved(j, lastHost, lastHost, path);
            }
        }
        // Remaining hosts, including a last host that failed the quick probe, race in parallel,
        // and ProbeTask in its default mode yields the host or null.
        ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(this.executor);
        ArrayList futures = new ArrayList(CollectionsKt.collectionSizeOrDefault(remaining, 10));
        for (Object obj : remaining) {
            futures.add(executorCompletionService.submit(new ProbeTask((String) obj, this)));
        }
        // One 4 s deadline (4000000000 ns) covers the whole race; once it passes, the remaining
        // iterations poll nothing.
        long deadline = System.nanoTime() + 4000000000L;
        int size = remaining.size();
        for (int i = 0; i < size; i++) {
            if (!isCurrent(j)) {
                // Staleness is rechecked before each poll and cancels the remaining probes.
                for (Object future : futures) {
                    ((Future) future).cancel(true);
                }
                return new WebDomainGuardResult(WebDomainGuardStatus.CANCELLED, null, 14);
            }
            long timeLeft = deadline - System.nanoTime();
            if (timeLeft > 0L) {
                Future future = executorCompletionService.poll(timeLeft, TimeUnit.NANOSECONDS);
                if (future != null) {
                    Object found;
                    try {
                        found = (String) future.get();
                    } catch (Throwable th) {
                        found = new ErrorResult(th);
                    }
                    if (found instanceof ErrorResult) {
                        found = null;
                    }
                    String host = (String) found;
                    // The first non-null host wins; with probes for a, b and c where b answers
                    // first, b is returned and a and c are cancelled.
                    if (host != null) {
                        for (Object pending : futures) {
                            ((Future) pending).cancel(true);
                        }
                        return resolved(j, host, lastHost, path);
                    }
                }
            }
        }
        for (Object future : futures) {
            ((Future) future).cancel(true);
        }
        // Reached when every probe returned null or the deadline passed; lastHost is carried in
        // the UNAVAILABLE result.
        return new WebDomainGuardResult(WebDomainGuardStatus.UNAVAILABLE, lastHost, 6);
    }
}
