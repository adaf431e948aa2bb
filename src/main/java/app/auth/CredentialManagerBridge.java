/*
 * Connects a WebView page to the platform credential manager for Google sign-in and for clearing
 * credential state, tracking a single request in pendingRequest. getCredential and
 * clearCredentialState start work whose results come back through CredentialResultCallback, which
 * calls finishRequest. finishRequest always cleans up, but replies only while isRequestValid
 * holds, so nothing is returned once the request was replaced, the bridge was cancelled, or the
 * page moved to another origin. credentialState holds the active dispatcher that these checks
 * compare against.
 */
package app.auth;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.bridge2.WebBridgeDispatcher;
import app.messenger.TaggedHolder;
import app.requests.RequestHolder;
import app.tasks.Supplier;
import app.tasks2.MultiTask;

import com.example.fireadjust.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CredentialManagerBridge {

    public final MainActivity activity;
    public final WebView webView;
    public final GoogleAuthConfig config;
    public final Executor executor;
    public final Handler handler;
    public final TaggedHolder credentialState;
    public final kotlin.Lazy credentialManager;
    public boolean cancelled;

    public RequestHolder pendingRequest;

    public CredentialManagerBridge(MainActivity activity, WebView webView, GoogleAuthConfig googleAuthConfig) {
        webView.getClass();
        this.activity = activity;
        this.webView = webView;
        this.config = googleAuthConfig;
        this.credentialState = new TaggedHolder(googleAuthConfig);
        this.handler = new Handler(Looper.getMainLooper());
        // On Android P and later the executor comes from the activity; older versions wrap a
        // Handler on the activity's main looper.
        Executor executor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? c0.e_2.d(activity) : new y.c(new Handler(activity.getMainLooper()), 0);
        executor.getClass();
        this.executor = executor;
        // Created lazily, so nothing is built until the first get or clear call reads it.
        this.credentialManager = kotlin.LazyKt.lazy(new Supplier(2, this));
    }

    public final void clearCredentialState(RequestHolder requestHolder) throws PackageManager.NameNotFoundException {
        f0.e_2 manager = (f0.e_2) this.credentialManager.getValue();
        f0.a_2 stateRequest = new f0.a_2();
        CancellationSignal cancellationSignal = (CancellationSignal) requestHolder.cancellationSignal;
        CredentialResultCallback callback = new CredentialResultCallback(this, requestHolder, 0);
        manager.getClass();
        Executor executor = this.executor;
        executor.getClass();
        // With no provider for the clear-state type, the callback's error path runs at once on the
        // calling thread, finishing the request as google_clear_failed.
        f0.f_2 provider = f0.g_2.a(new f0.g_2(manager.a, 0), "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE");
        if (provider == null) {
            callback.onError(new g0.a_2());
        } else {
            provider.onClearCredential(stateRequest, cancellationSignal, executor, callback);
        }
    }

    public final void finishRequest(RequestHolder requestHolder, SystemResult result) {
        // Results for a request that is no longer pending are ignored entirely, so a late callback
        // cannot tear down a newer request's state.
        if (this.pendingRequest != requestHolder) {
            return;
        }
        // Validity must be read before pendingRequest is cleared, because isRequestValid requires
        // the request to still be pending and would otherwise always fail.
        boolean valid = isRequestValid(requestHolder);
        this.pendingRequest = null;
        WebBridgeDispatcher bridgeDispatcher = (WebBridgeDispatcher) requestHolder.dispatcher;
        TaggedHolder bridge = this.credentialState;
        // Detaches the dispatcher only if it still belongs to this request.
        if (((WebBridgeDispatcher) bridge.secondary) == bridgeDispatcher) {
            bridge.secondary = null;
        }
        MultiTask multiTask = (MultiTask) requestHolder.scheduledTask;
        // Removes the task scheduled for this request from the main handler so it does not run
        // after completion.
        if (multiTask != null) {
            this.handler.removeCallbacks(multiTask);
        }
        ((CancellationSignal) requestHolder.cancellationSignal).cancel();
        // The cleanup above runs either way; only the reply is withheld when the request is no
        // longer valid.
        if (valid) {
            ((BridgeReplyHandler) requestHolder.replyHandler).invoke(result);
        }
    }

    // A request is still valid while it is pending and the page origin matches the one that started it.
    public final boolean isRequestValid(RequestHolder requestHolder) {
        if (this.cancelled) {
            return false;
        }
        if (this.pendingRequest != requestHolder) {
            return false;
        }
        WebBridgeDispatcher bridgeDispatcher = (WebBridgeDispatcher) requestHolder.dispatcher;
        String url = this.webView.getUrl();
        TaggedHolder bridge = this.credentialState;
        WebBridgeDispatcher dispatcher = (WebBridgeDispatcher) bridge.secondary;
        if (dispatcher != bridgeDispatcher) {
            return false;
        }
        // Compares the https origin derived from the WebView's current URL with the dispatcher's
        // target, so navigating to another site invalidates the request.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(AppConfigUtils.toHttpsOriginFromUri(url), (String) bridgeDispatcher.target)) {
            return false;
        }
        return true;
    }

    public final void getCredential(RequestHolder requestHolder) throws PackageManager.NameNotFoundException {
        e4.a_2 googleIdOption = new e4.a_2(this.config.webClientId);
        ArrayList arrayList = new ArrayList();
        arrayList.add(googleIdOption);
        // The request carries a single option built from the configured web client ID.
        f0.l_2 credentialRequest = new f0.l_2(kotlin.collections.CollectionsKt.toList(arrayList));
        f0.e_2 manager = (f0.e_2) this.credentialManager.getValue();
        CancellationSignal cancellationSignal = (CancellationSignal) requestHolder.cancellationSignal;
        CredentialResultCallback callback = new CredentialResultCallback(this, requestHolder, 1);
        manager.getClass();
        Executor executor = this.executor;
        executor.getClass();
        f0.f_2 provider = f0.g_2.a(new f0.g_2(this.activity, 0), credentialRequest);
        if (provider == null) {
            // As with clearing, a missing provider reports an error straight to the callback,
            // which maps this error class to google_unavailable.
            callback.onError(new g0.g_2("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
        } else {
            provider.onGetCredential(this.activity, credentialRequest, cancellationSignal, executor, callback);
        }
    }
}
