/*
 * Runs one WebView session for the host activity. The constructor builds the consent,
 * remote-config, network, credential and domain-guard helpers. When supported, it registers a web
 * message listener named "AlneVanNative", then starts network monitoring and attaches
 * lifecycleObserver. Every page load (loadColdStartUrl, loadInShell or a notification intent)
 * calls resetState first, so timeouts, delayed reloads and background futures left by the previous
 * navigation are cancelled. Load failures reach loadIfAllowed, which may start a retry on the
 * guard's executor or schedule a resume reload on mainHandler. destroy tears everything down once,
 * and later entry points go through checkNotDestroyed.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.l_2;

import app.bridge2.ProviderFactory;
import app.bridge2.ProviderWrapper;
import app.bridge2.WebBridgeDispatcher;
import app.bridge2.WebFeatures;
import app.context.ContextProvider;
import app.functions.ActionTask;
import app.functions.AppContextHolder;
import app.lifecycle.LifecycleAdapter;
import app.listeners.ListenerAdapter;
import app.messenger.TaggedHolder;
import app.auth.dispatch.ResultHandler;
import kotlin.jvm.internal.Intrinsics;
import app.webfeatures.FeatureSupport;
import app.webfeatures.MessageListenerAdapter;
import app.webview.WebViewRegistry;

import com.example.fireadjust.MainActivity;

import io.sentry.android.core.SessionGuardTask;
import io.sentry.android.core.BackgroundJob;
import io.sentry.BridgeController;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONObject;

public final class AlneVanWebSession {
    /**
     * Delay before the task posted by scheduleLoadTimeout runs on mainHandler: 12 000 ms.
     */
    private static final long TIMEOUT_MS = 12_000L;

    public final MainActivity activity;
    public final WebView webView;
    public final BridgeController bridgeController;
    public final NotificationLinkRouter linkHistory;
    public final WebDomainGuard nativeSessionBridge;
    public final ConsentState consentManager;
    public final RemoteConfigFetcher eventDispatcher;
    public final SystemBridge networkMonitor;
    public final CredentialManagerBridge pageLoader;
    public final DomainSelector navState;
    public final Handler mainHandler;
    public final LifecycleAdapter lifecycleObserver;

    /**
     * The load-timeout task currently posted on mainHandler, or null; cancelPendingTimeout removes
     * it and clears this field.
     */
    public SessionGuardTask pendingTimeout;
    /**
     * delayedTask and pendingFuture are always cleared together by cancelDelayed.
     */
    public SessionGuardTask delayedTask;
    public Future pendingFuture;
    /**
     * Raised by every cancelDelayed call; scheduleResumeReload hands the value current at posting
     * time to its task.
     */
    public long generation;
    public String currentUrl;
    public kotlin.Pair pendingSession;
    /**
     * scheduleResumeReload acts only while this is set and the domain guard trusts it; resetState
     * clears it.
     */
    public String pendingLinkPath;
    /**
     * Last telemetry JSON logged for a notification that had neither an id nor a link_path, so an
     * identical payload arriving again is not logged twice in a row.
     */
    public String lastNotificationPayload;
    /**
     * Gates scheduleLoadTimeout, scheduleResumeReload and loadIfAllowed calls with a null method;
     * resetState sets it back to false.
     */
    public boolean active;
    public boolean destroyed;

    public AlneVanWebSession(MainActivity activity, WebView webView, AlneVanConfig config) {
        this.activity = activity;
        this.webView = webView;
        WebDomainGuardConfig domainGuardConfig = config.webDomainGuard;
        // The guard exists only when the config has a webDomainGuard section; with null here,
        // loadIfAllowed returns without doing anything and scheduleResumeReload never posts.
        nativeSessionBridge = domainGuardConfig != null
                ? new WebDomainGuard(Objects.requireNonNull(activity.getApplicationContext()), domainGuardConfig)
                : null;
        // sessionFactoryRef is shared by networkMonitor and bridgeController, and configRef by the
        // analytics controller and networkMonitor, so the helpers see the same holders.
        TaggedHolder sessionFactoryRef = new TaggedHolder(4);
        TaggedHolder configRef = new TaggedHolder(2, Objects.requireNonNull(activity.getApplicationContext()), config);
        AnalyticsConsentController analyticsController = new AnalyticsConsentController(Objects.requireNonNull(activity.getApplicationContext()), config, configRef);
        AdjustSdkController adjustController = new AdjustSdkController(Objects.requireNonNull(activity.getApplicationContext()), config);
        AuthEnablementController authController = new AuthEnablementController(Objects.requireNonNull(activity.getApplicationContext()), config);
        // Each of the three controllers is passed both as an object and as a reference to its
        // configure(AlneVanConfig) method.
        consentManager = new ConsentState(
                config,
                new ContextProvider(Objects.requireNonNull(activity.getApplicationContext()), 1),
                analyticsController,
                adjustController,
                authController,
                new AppContextHolder(1, analyticsController, AnalyticsConsentController.class, "configure", "configure(Lcom/alnevan/bridge/AlneVanConfig;)V", 0, 0, 1),
                new AppContextHolder(1, adjustController, AdjustSdkController.class, "configure", "configure(Lcom/alnevan/bridge/AlneVanConfig;)V", 0, 0, 2),
                new AppContextHolder(1, authController, AuthEnablementController.class, "configure", "configure(Lcom/alnevan/bridge/AlneVanConfig;)V", 0, 0, 3)
        );
        eventDispatcher = new RemoteConfigFetcher(
                config.remoteConfig,
                consentManager
        );
        // networkMonitor gets callbacks into consentManager.isConsentGranted and into this
        // session's onExternalNavigationStarted and onExternalNavigationFinished; a finish with
        // opened false resumes the guard at once through refresh.
        networkMonitor = new SystemBridge(
                activity,
                configRef,
                sessionFactoryRef,
                new DispatchTask(0, consentManager, ConsentState.class, "isConsentGranted", "isConsentGranted()Z", 0, 0, 0),
                new DispatchTask(0, this, AlneVanWebSession.class, "onExternalNavigationStarted", "onExternalNavigationStarted()V", 0, 0, 1),
                new AppContextHolder(1, this, AlneVanWebSession.class, "onExternalNavigationFinished", "onExternalNavigationFinished(Z)V", 0, 0, 4)
        );
        pageLoader = new CredentialManagerBridge(activity, webView, config.googleAuth);
        bridgeController = new BridgeController(webView, consentManager, networkMonitor, sessionFactoryRef, eventDispatcher, pageLoader);
        List normalizedDomains = domainGuardConfig != null ? domainGuardConfig.normalizedDomains : null;
        // Notification links are only routed to origins in the guard's normalized domain list;
        // without a guard config that list is empty.
        linkHistory = new NotificationLinkRouter(normalizedDomains == null ? CollectionsKt.emptyList() : normalizedDomains);
        navState = new DomainSelector();
        mainHandler = new Handler(Looper.getMainLooper());
        lifecycleObserver = new LifecycleAdapter(1, this);
        Context applicationContext = activity.getApplicationContext();
        // Both push notification channels are created whenever a session is built.
        AppConfigUtils.createDefaultPushChannel(applicationContext);
        Context startContext = activity.getApplicationContext();
        AppConfigUtils.createHighPushChannel(startContext);
        // Without WEB_MESSAGE_LISTENER no page-to-native bridge is installed at all; only a
        // warning is logged and construction continues.
        if (!FeatureSupport.isSupported("WEB_MESSAGE_LISTENER")) {
            Log.w("AlneVan/Bridge", "WEB_MESSAGE_LISTENER is unavailable; no unsafe fallback will be installed");
        } else {
            Set allowedOrigins = Collections.singleton("*");
            ListenerAdapter listener = new ListenerAdapter(26, this.bridgeController);
            WeakHashMap registeredProviders = WebViewRegistry.adapters;
            // A second support check at framework level; it throws UnsupportedOperationException
            // even though FeatureSupport already reported the feature.
            if (!WebFeatures.webMessageListener.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            ProviderWrapper provider;
            // With providerCaching, the wrapper is cached per WebView in the WebViewRegistry
            // WeakHashMap, so later sessions on the same WebView reuse it. Without it, a fresh
            // wrapper is built each time.
            if (WebFeatures.providerCaching.isSupported()) {
                WeakHashMap adapters = WebViewRegistry.adapters;
                provider = (ProviderWrapper) adapters.get(webView);
                if (provider == null) {
                    provider = new ProviderWrapper(ProviderFactory.instance.createWebView(webView));
                    adapters.put(webView, provider);
                }
            } else {
                provider = new ProviderWrapper(ProviderFactory.instance.createWebView(webView));
            }
            String[] origins = (String[]) allowedOrigins.toArray(new String[0]);
            WebViewProviderBoundaryInterface boundary = provider.boundary;
            WebBridgeDispatcher dispatcher = new WebBridgeDispatcher(0, listener);
            // Incoming messages pass from MessageListenerAdapter to WebBridgeDispatcher, then to
            // ListenerAdapter, and finally to bridgeController.
            boundary.addWebMessageListener("AlneVanNative", origins, new MessageListenerAdapter(dispatcher));
        }
        eventDispatcher.subscribe(new ActionTask(2));
        ConnectivityManager cm = networkMonitor.connectivityManager;
        ConnectivityManager.NetworkCallback cb = networkMonitor.networkCallback;
        // A failed registration is swallowed and the session runs without network callbacks;
        // destroy unregisters the same callback and also ignores failures.
        try {
            cm.registerDefaultNetworkCallback(cb);
        } catch (Throwable ignored) {
        }
        networkMonitor.scheduleDeferredWork();
        // Paired with the activity.l.f call in destroy, which takes lifecycleObserver off again.
        this.activity.l.a(lifecycleObserver);
    }

    // Bits of flags: 8 drops errorCode, 16 drops httpStatusCode, 32 disables the single visible retry.
    public static void loadIfAllowed(AlneVanWebSession session, String entryUrl, boolean trustedDomain, String method, Integer errorCode, Integer httpStatusCode, int flags) {
        if ((flags & 8) != 0) {
            errorCode = null;
        }

        if ((flags & 16) != 0) {
            httpStatusCode = null;
        }

        // The visible retry is allowed unless flag bit 32 is set; for example, flags 40 drop
        // errorCode and disable the retry.
        boolean allowSingleVisibleRetry = (flags & 32) == 0;
        // These six codes, the named WebView network-level failures, are the errors that count as
        // retryable below; the handshake code is also tested on its own.
        Integer errorFailedSslHandshake = -11;
        Integer errorTimeout = -8;
        Integer errorIo = -7;
        Integer errorConnect = -6;
        Integer errorHostLookup = -2;
        Integer errorUnknown = -1;
        DomainSelector navState = session.navState;
        // Checked before anything else, so a destroyed session never starts a retry.
        session.checkNotDestroyed();
        WebDomainGuard guard = session.nativeSessionBridge;
        if (guard != null) {
            String requestMethod;
            // A null method is treated as GET, but only while the session is active; an inactive
            // session returns here.
            if (method == null) {
                if (!session.active) {
                    return;
                }
                requestMethod = "GET";
            } else {
                requestMethod = method;
            }
            // Untrusted URLs never start a retry. The only effect is a resume reload, and only
            // when all of these hold: the request is a GET that hit a network-level error on the
            // selector's entryPath; the page has not started; no attempt and no pendingFuture
            // exist. Example: errorCode -2 on GET of entryPath before pageStarted leads to
            // scheduleResumeReload(0).
            if (!trustedDomain) {
                if (session.active) {
                    if (navState.isAvailable() && navState.active && !navState.pageStarted && navState.lastAttempt == null && requestMethod.equals("GET")
                            && CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{errorUnknown, errorHostLookup, errorConnect, errorIo, errorTimeout,
                            errorFailedSslHandshake}), errorCode)) {
                        String normalizedUrl = DomainSelector.normalizeUrl(entryUrl);
                        if (normalizedUrl != null && normalizedUrl.equals(DomainSelector.normalizeUrl(navState.entryPath)) && session.pendingFuture == null) {
                            session.scheduleResumeReload(0L);
                            return;
                        }
                    }
                }
            } else {
                RequestAttempt retry;
                // The request must be a GET whose normalized URL equals the selector's entryPath.
                // It must also meet one of two conditions: the page has not finished, or the
                // visible retry is disabled and the error is not the handshake code.
                if (trustedDomain && requestMethod.equals("GET") && (!allowSingleVisibleRetry && (errorCode == null || errorCode.intValue() != -11) || !navState.pageFinished)
                        && Intrinsics.areEqual(DomainSelector.normalizeUrl(entryUrl), DomainSelector.normalizeUrl(navState.entryPath))) {
                    // With the visible retry disabled and the failure neither a network-level
                    // error nor HTTP 403 or 451, only a server error starts an attempt. Example:
                    // 503 begins one, while 404 or a null status gives none. In every other case
                    // an attempt is requested directly.
                    if (!allowSingleVisibleRetry && !CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{errorUnknown, errorHostLookup, errorConnect, errorIo,
                            errorTimeout, errorFailedSslHandshake}), errorCode) && !CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{403, 451}), httpStatusCode)) {
                        if (httpStatusCode == null) {
                            retry = null;
                        } else {
                            IntRange serverErrors = new IntRange(500, 599);
                            int status = httpStatusCode;
                            // Both bounds are inclusive, so 500 and 599 both count and 600 does
                            // not.
                            if (500 > status || status > serverErrors.getLast()) {
                                retry = null;
                            } else {
                                retry = navState.beginAttempt(entryUrl);
                            }
                        }
                    } else {
                        retry = navState.beginAttempt(entryUrl);
                    }
                } else {
                    retry = null;
                }
                // The timeout and delayed work are cleared first, which also raises generation.
                // The attempt's URL and excluded origins then run as a BackgroundJob on the
                // guard's executor, and ResultHandler receives the outcome with this session and
                // attempt.
                if (retry != null) {
                    session.cancelPendingTimeout();
                    session.cancelDelayed();
                    String retryUrl = retry.entryPath;
                    Set hosts = retry.excludedOrigins;
                    ResultHandler callback = new ResultHandler(4, session, retry);
                    guard.backgroundExecutor.execute(new BackgroundJob(guard, retryUrl, hosts, callback, 3));
                    return;
                }
            }
        }
    }

    /**
     * Posts a timeout only for an active session whose selector is available and same-origin with
     * url, and whose page has neither started nor finished. Any earlier timeout is removed first,
     * so at most one is pending. The task carries selector.generation from posting time, and
     * resetState increments that counter.
     */
    public final void scheduleLoadTimeout(String url) {
        if (active) {
            DomainSelector selector = navState;
            if (selector.isAvailable() && selector.isSameOrigin(url) && !selector.pageFinished && !selector.pageStarted) {
                cancelPendingTimeout();
                long attempt = selector.generation;
                SessionGuardTask timeout = pendingTimeout = new SessionGuardTask(this, attempt, url, 1);
                mainHandler.postDelayed(timeout, TIMEOUT_MS);
                return;
            }
        }
    }

    /**
     * Can be called any number of times; pendingTimeout is null afterwards even if nothing was
     * posted.
     */
    public final void cancelPendingTimeout() {
        SessionGuardTask timeout = pendingTimeout;
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
        }

        pendingTimeout = null;
    }

    /**
     * generation rises on every call, even when nothing was pending, so values handed to earlier
     * delayed tasks no longer match it. The future is cancelled with interruption allowed.
     */
    public final void cancelDelayed() {
        ++generation;
        SessionGuardTask task = delayedTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }

        delayedTask = null;
        Future future = pendingFuture;
        if (future != null) {
            future.cancel(true);
        }

        pendingFuture = null;
    }

    /**
     * Called at the start of loadIfAllowed, handleNotificationIntent and loadColdStartUrl; returns
     * quietly while destroyed is false.
     */
    public final void checkNotDestroyed() {
        if (!destroyed) {
            return;
        }

        androidx.fragment.app.m_2.q("AlneVanSession is already destroyed");
    }

    /**
     * Turns a notification intent into analytics telemetry and possibly a navigation. Extras are
     * copied and filtered into JSON and an id is chosen. A repeated id is dropped; otherwise the
     * link is loaded now (warm) or queued for loadColdStartUrl (cold). Any Throwable is rethrown
     * unchanged through sneakyThrow.
     */
    public final void handleNotificationIntent(Intent intent) {
        try {
            WebView webView = this.webView;
            BridgeController bridgeController = this.bridgeController;
            checkNotDestroyed();
            List payloadPrefixes = PushPayloadKeys.reservedPrefixes;
            BaseBundle extras;
            if (intent != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            Map extrasMap;
            Iterable keys;
            if (extras != null && (keys = extras.keySet()) != null) {
                int capacity;
                // Sized from the key count but never below 16.
                extrasMap = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10))) < 16 ? 16 : capacity);
                for (Object key : keys) {
                    extrasMap.put(key, extras.get((String) key));
                }
            } else {
                extrasMap = null;
            }
            Map values = extrasMap == null ? MapsKt.emptyMap() : extrasMap;

            JSONObject telemetry = new JSONObject();
            entries:
            for (Iterator iterator = new TreeMap<>(values).entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Reserved keys and keys starting with a reserved prefix are skipped; of the rest,
                // only String, Number and Boolean values are kept, so a nested Bundle extra is
                // dropped.
                if (!PushPayloadKeys.reservedKeys.contains(key)) {
                    List prefixes = PushPayloadKeys.reservedPrefixes;
                    if (prefixes == null || !prefixes.isEmpty()) {
                        for (String prefix : (List<String>) prefixes) {
                            if (key.startsWith(prefix)) {
                                continue entries;
                            }
                        }
                    }
                    if (!(value instanceof String) && !(value instanceof Number) && !(value instanceof Boolean)) {
                        continue;
                    }
                    telemetry.put(key, value);
                }
            }

            String eventId;
            // Id preference order: alnevan_notification_id, then google.message_id, then
            // gcm.message_id; a null intent gives no id.
            if (intent == null || (eventId = intent.getStringExtra("alnevan_notification_id")) == null) {
                if (intent != null) {
                    eventId = intent.getStringExtra("google.message_id");
                } else {
                    eventId = null;
                }

                if (eventId == null) {
                    if (intent != null) {
                        eventId = intent.getStringExtra("gcm.message_id");
                    } else {
                        eventId = null;
                    }
                }
            }

            // An intent with no usable extras and no id does nothing at all.
            if (telemetry.length() != 0 || eventId != null) {
                // Without an id or link_path there is no navigation: the event is logged only when
                // the payload differs from the last one logged this way.
                if (eventId == null && !telemetry.has("link_path")) {
                    String payload = telemetry.toString();
                    if (!payload.equals(this.lastNotificationPayload)) {
                        this.lastNotificationPayload = payload;
                        Log.i("AlneVanFCM", "notification_intent_handled fields=" + telemetry.length());
                        bridgeController.events.logEvent("notificationClicked", telemetry);
                        return;
                    }
                } else {
                    Set linkKeys = LinkUtils.reservedKeys;
                    if (eventId == null) {
                        // With no id, the sorted telemetry JSON becomes the id, so identical
                        // payloads hash to the same key and count as duplicates.
                        eventId = telemetry.toString();
                    }
                    String hashedId = LinkUtils.hashKey(eventId);
                    NotificationLinkRouter linkHistory = this.linkHistory;
                    String linkPath = telemetry.optString("link_path");
                    String pageUrl = webView.getUrl();
                    LinkedHashSet handledIds = linkHistory.handledIds;
                    Click selected;
                    // A hashed id already in the set yields no click and no log. Otherwise the set
                    // keeps at most 64 ids, evicting the earliest inserted first.
                    if (!handledIds.add(hashedId)) {
                        selected = null;
                    } else {
                        while (handledIds.size() > 64) {
                            handledIds.remove(CollectionsKt.first(handledIds));
                        }
                        String path = LinkUtils.safeLink(linkPath);
                        String origin = BridgeController.httpsOrigin(pageUrl);
                        // The current page origin is used only if it equals lastOrigin or is an
                        // allowed origin.
                        if (origin == null || !origin.equals(linkHistory.lastOrigin) && !linkHistory.allowedOrigins.contains(origin)) {
                            origin = null;
                        }
                        // Before the first cold load the origin is always dropped, so the path is
                        // queued; afterwards a rejected page origin falls back to lastOrigin.
                        if (linkHistory.firstLoadDone) {
                            if (origin == null) {
                                origin = linkHistory.lastOrigin;
                            }
                        } else {
                            origin = null;
                        }
                        if (origin == null) {
                            // loadColdStartUrl takes this queued path ahead of queuedPath on the
                            // next load.
                            linkHistory.queuedNotificationPath = path;
                            selected = new Click(path, null);
                        } else {
                            linkHistory.lastOrigin = origin;
                            // The target URL is the origin with the sanitized path appended
                            // directly, and lastOrigin follows it.
                            selected = new Click(path, origin.concat(path));
                        }
                    }
                    if (selected != null) {
                        String targetUrl = selected.url;
                        // The sanitized path and navigationHandled are written into telemetry even
                        // when the navigation is only queued.
                        telemetry.put("link_path", selected.path);
                        telemetry.put("navigationHandled", true);
                        if (targetUrl != null) {
                            // Same steps as loadInShell: state reset, bridge page state cleared,
                            // then the load.
                            this.resetState();
                            this.currentUrl = targetUrl;
                            bridgeController.backPressedSubscribed = false;
                            TaggedHolder holder = bridgeController.events;
                            synchronized (holder) {
                                holder.secondary = null;
                            }
                            webView.loadUrl(targetUrl);
                            Log.i("AlneVanFCM", "notification_navigation_started phase=warm id=".concat(hashedId));
                        } else {
                            Log.i("AlneVanFCM", "notification_navigation_queued id=".concat(hashedId));
                        }
                        bridgeController.events.logEvent("notificationClicked", telemetry);
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears all per-navigation state: timers, delayed work, the future, the pending link, the
     * selector's attempt and entry, and the active flag. destroyed, linkHistory and
     * lastNotificationPayload are left alone.
     */
    public final void resetState() {
        cancelPendingTimeout();
        cancelDelayed();
        pendingLinkPath = null;
        DomainSelector selector = navState;
        selector.generation += 1L;
        selector.lastAttempt = null;
        selector.active = false;
        selector.entryPath = null;
        pendingSession = null;
        currentUrl = null;
        active = false;
    }

    /**
     * When httpsOrigin yields an origin, it is recorded and firstLoadDone is set. A queued
     * notification path takes precedence over queuedPath and replaces the entry URL as origin plus
     * path, and both queues are cleared. Otherwise entryUrl loads unchanged and the queues stay.
     */
    public final void loadColdStartUrl(String entryUrl) {
        checkNotDestroyed();
        resetState();
        NotificationLinkRouter history = linkHistory;
        String origin = BridgeController.httpsOrigin(entryUrl);
        LoadRequest request;
        if (origin == null) {
            request = new LoadRequest(entryUrl, false);
        } else {
            history.lastOrigin = origin;
            boolean notification = true;
            history.firstLoadDone = true;
            String path = history.queuedNotificationPath;
            if (path == null) {
                notification = false;
            }
            if (path == null) {
                path = history.queuedPath;
            }
            history.queuedNotificationPath = null;
            history.queuedPath = null;
            request = new LoadRequest(path != null ? origin.concat(path) : entryUrl, notification);
        }
        if (request.notification) {
            Log.i("AlneVanFCM", "notification_navigation_started phase=cold");
        }

        BridgeController controller = bridgeController;
        // Bridge page state is cleared before the load, so subscriptions from the previous page do
        // not carry over.
        controller.backPressedSubscribed = false;
        TaggedHolder holder = controller.events;
        synchronized (holder) {
            holder.secondary = null;
        }
        String url = currentUrl = request.url;
        webView.loadUrl(url);
    }

    public final void scheduleResumeReload(long delayMs) {
        // Runs only for a live, active session whose activity state compares at or above
        // l_2.RESUMED.
        if (!destroyed && active && activity.l.c.compareTo(l_2.RESUMED) >= 0) {
            String linkPath = pendingLinkPath;
            if (linkPath != null) {
                WebDomainGuard guard = nativeSessionBridge;
                if (guard != null && guard.isTrustedDomain(linkPath)) {
                    // cancelDelayed raises generation before it is read, so the new task carries
                    // the updated value while any older task holds a stale one.
                    cancelDelayed();
                    long currentGeneration = generation;
                    SessionGuardTask task = delayedTask = new SessionGuardTask(this, guard, currentGeneration, 2);
                    mainHandler.postDelayed(task, delayMs);
                    return;
                }
            }
        }
    }

    // Loads a URL in the main view as an expected navigation (page listeners dropped).
    public final void loadInShell(String url) {
        resetState();
        currentUrl = url;
        bridgeController.backPressedSubscribed = false;
        TaggedHolder holder = bridgeController.events;
        synchronized (holder) {
            holder.secondary = null;
        }
        webView.loadUrl(url);
    }

    // Resume hook: an external navigation (browser) is over, so the guard may act again.
    public final void refresh() {
        if (destroyed) {
            return;
        }
        // The paused flag is cleared before the reload is attempted.
        navState.paused = false;
        scheduleResumeReload(0L);
    }

    // When nothing was opened the guard resumes now; otherwise on the next resume (refresh).
    public final void onExternalNavigationFinished(boolean opened) {
        if (!opened) {
            refresh();
        }
    }

    /**
     * Idempotent: the second and later calls return at once. Executors are stopped with
     * shutdownNow, which also attempts to interrupt running jobs.
     */
    public final void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        cancelPendingTimeout();
        cancelDelayed();
        try {
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback);
        } catch (Throwable ignored) {
        }
        activity.l.f(lifecycleObserver);
        pageLoader.cancelled = true;
        eventDispatcher.destroyed = true;
        WebDomainGuard guard = nativeSessionBridge;
        if (guard != null) {
            guard.domainPool.cancelled = true;
            guard.backgroundExecutor.shutdownNow();
            guard.remoteExecutor.shutdownNow();
            guard.domainPool.executor.shutdownNow();
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that does not declare it; it
     * never returns, and the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
