/*
 * Dispatches several unrelated callback interfaces through one class: each constructor fixes
 * `kind` and puts one object in `target`, and each method casts `target` to the type it needs, so
 * a method only works on an instance built with the matching constructor and kind. The main path
 * is `onPostMessage`. It takes a WebView web message, checks that it is a text JSON request from
 * the main frame with version 1, and routes it by method name to the credential bridge, remote
 * config, the system bridge or the controller's own handlers. Every reply goes back to the page
 * through the peer. Other members serialize values to JSON recursively (writeValue, writeArray,
 * writeMap), collect thread snapshots, send binder transactions, guess MIME types, update a ranked
 * state with compare-and-set, and check an ArrayDeque of open scopes.
 */
package app.bridge2;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0_2;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.u_2;

import api.ApiCallback;
import api.ApiOptions;
import api.RemoteCall;

import apiclient.ApiCallbackBinder;
import apiclient.ApiClient;
import apiclient.ApiParcels;
import apiclient.ApiServiceProxy;

import atomic.Tracker;

import boundary.Reflect;

import checks.Checks;

import client.HolderService;

import com.adjust.sdk.s0_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.xe;

import common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import credential.CredentialOptions;
import credential.CredentialSettings;

import credentialrequest.CredentialRequest;

import handles.Handle;

import holderparcel.HolderParcels;

import app.activityresult.ActivityResult;
import app.activityresult.ActivityResultListener;

import app.common.ServiceProxy;

import app.auth.AdjustBridgeException;
import app.auth.BridgeReplyHandler;
import app.auth.CredentialManagerBridge;
import app.auth.NativeEvent;
import app.auth.SystemResult;

import identity.IdentityCallback;
import identity.IdentityClient;
import identity.IdentityService;
import identity.IdentityServiceProxy;

import inject.ValueProvider;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.a1_2;
import io.sentry.a4_2;
import io.sentry.android.core.o_2;
import io.sentry.android.core.w0_2;
import io.sentry.b4_2;
import io.sentry.e3_2;
import io.sentry.j0_2;
import io.sentry.BridgeController;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.protocol.SentryThread;
import io.sentry.transport.n_2;
import io.sentry.vendor.gson.stream.JsonWriter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import sequences.Task;

import markers.NullMarker;

import outcome.Failure;
import outcome.Outcomes;

import popup.CascadingPopup;
import popup.MenuEntry;
import popup.MenuModel;
import popup.PopupInfo;

import port.Port;

import remote.ParcelableData;
import remote.RemoteService;
import remote.ServiceClient;

import requestdata.RequestData;

import restore.RestoreCallback;
import restore.RestoreClient;
import restore.RestoreService;
import restore.RestoreServiceProxy;

import restoreparcel.RestoreParcels;

import restorerequest.RestoreRequest;

import app.tasks2.MultiTask;

import scope.PendingState;
import scope.RankedState;
import scope.ScopeState;
import scope.StateConstants;
import scope.StateMarker;

import sentinels.Sentinels;

import stacktrace.StackTraceFactory;

import app.messenger.TaggedHolder;

import storage.EventDatabase;

import tasks.CompletionListener;
import tasks.TaskCompletionSource;
import tasks.SuccessListener;

import text.Strings;

import updates.UpdateEvent;
import updates.UpdateSubscription;

import widget.HoverListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebBridgeDispatcher implements WebMessageListenerBoundaryInterface, ActivityResultListener, ApiCallback,
        SuccessListener, CompletionListener, ValueProvider, HoverListener, b4_2, io.sentry.cache.tape.f_2,
        RemoteCall {
    /**
     * Selects the branch taken by the switch-based methods (onComplete, accept, get); it is final
     * and set once by whichever constructor ran.
     */
    public final int kind;
    /**
     * The single object every method casts. Its runtime type must match the method being called,
     * or the cast throws ClassCastException.
     */
    public Object target;

    /**
     * Creates the target from `kind`. Kind 18 gets an access-ordered LinkedHashMap, 22 gets an
     * ArrayDeque used by the scope methods, and 23 gets a Tracker starting at IDLE for
     * currentState and updateState. Kind 24 leaves target null, and every other kind gets an n_2
     * instance. `selector` only picks this overload.
     */
    public WebBridgeDispatcher(int kind, byte selector) {
        this.kind = kind;
        switch (kind) {
            case 18:
                // The third argument `true` makes iteration follow access order, so each get moves
                // the entry to the end.
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            case 22:
                // peekScope, expectScope and checkComplete cast target to ArrayDeque, so they need
                // this kind.
                this.target = new ArrayDeque(16);
                return;
            case 23:
                this.target = new Tracker(StateConstants.IDLE);
                return;
            // Target stays null here, so any method that dereferences it would throw
            // NullPointerException.
            case 24:
                return;
            default:
                this.target = new n_2();
        }
    }

    /**
     * Fixes kind 29 and keeps only the handle; `options` is not stored.
     */
    public WebBridgeDispatcher(Handle handle, ApiOptions options) {
        this.kind = 29;
        this.target = handle;
    }

    public WebBridgeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11; the last branch of writeValue casts target to this type to convert objects it does
     * not recognise.
     */
    public WebBridgeDispatcher(int limit) {
        this.kind = 11;
        this.target = new xe(limit);
    }

    /**
     * Only the third argument becomes target; `obj` is not kept.
     */
    public WebBridgeDispatcher(int kind, Object obj, Object kind2) {
        this.kind = kind;
        this.target = kind2;
    }

    /**
     * Kind 27; target is an AtomicBoolean holding the starting value.
     */
    public WebBridgeDispatcher(boolean initial) {
        this.kind = 27;
        this.target = new AtomicBoolean(initial);
    }

    /**
     * Asks URLConnection first. Only when that returns null does it map the text after the last
     * dot through the two tables below, and anything still unmatched becomes text/plain, so the
     * result is never null. For example, "bundle.MJS" lowercases to "mjs", gets index 11 and
     * becomes text/javascript, while "README" has no dot and becomes text/plain.
     */
    public static String guessMimeType(String guessMimeType) {
        String mimeType = URLConnection.guessContentTypeFromName(guessMimeType);
        if (mimeType == null) {
            // lastIndexOf takes the final extension, so "site.tar.gz" is looked up as "gz".
            int dot = guessMimeType.lastIndexOf('.');
            if (dot != -1) {
                // A name ending in a dot gives an empty extension, which falls to the default
                // index -1 and then to text/plain.
                String lowerCase = guessMimeType.substring(dot + 1).toLowerCase();
                int extensionIndex;
                // The first switch turns each known extension into an index; the second maps
                // indices to types, and several indices share one type.
                switch (lowerCase) {
                    case "gz":
                        extensionIndex = 0;
                        break;
                    case "js":
                        extensionIndex = 1;
                        break;
                    case "bmp":
                        extensionIndex = 2;
                        break;
                    case "css":
                        extensionIndex = 3;
                        break;
                    case "gif":
                        extensionIndex = 4;
                        break;
                    case "htm":
                        extensionIndex = 5;
                        break;
                    case "ico":
                        extensionIndex = 6;
                        break;
                    case "jpg":
                        extensionIndex = 7;
                        break;
                    case "m4a":
                        extensionIndex = 8;
                        break;
                    case "m4v":
                        extensionIndex = 9;
                        break;
                    case "mht":
                        extensionIndex = 10;
                        break;
                    case "mjs":
                        extensionIndex = 11;
                        break;
                    case "mp3":
                        extensionIndex = 12;
                        break;
                    case "mp4":
                        extensionIndex = 13;
                        break;
                    case "mpg":
                        extensionIndex = 14;
                        break;
                    case "oga":
                        extensionIndex = 15;
                        break;
                    case "ogg":
                        extensionIndex = 16;
                        break;
                    case "ogm":
                        extensionIndex = 17;
                        break;
                    case "ogv":
                        extensionIndex = 18;
                        break;
                    case "pdf":
                        extensionIndex = 19;
                        break;
                    case "pjp":
                        extensionIndex = 20;
                        break;
                    case "png":
                        extensionIndex = 21;
                        break;
                    case "svg":
                        extensionIndex = 22;
                        break;
                    case "tgz":
                        extensionIndex = 23;
                        break;
                    case "tif":
                        extensionIndex = 24;
                        break;
                    case "wav":
                        extensionIndex = 25;
                        break;
                    case "xht":
                        extensionIndex = 26;
                        break;
                    case "xml":
                        extensionIndex = 27;
                        break;
                    case "zip":
                        extensionIndex = 28;
                        break;
                    case "apng":
                        extensionIndex = 29;
                        break;
                    case "flac":
                        extensionIndex = 30;
                        break;
                    case "html":
                        extensionIndex = 31;
                        break;
                    case "jfif":
                        extensionIndex = 32;
                        break;
                    case "jpeg":
                        extensionIndex = 33;
                        break;
                    case "json":
                        extensionIndex = 34;
                        break;
                    case "mpeg":
                        extensionIndex = 35;
                        break;
                    case "opus":
                        extensionIndex = 36;
                        break;
                    case "shtm":
                        extensionIndex = 37;
                        break;
                    case "svgz":
                        extensionIndex = 38;
                        break;
                    case "tiff":
                        extensionIndex = 39;
                        break;
                    case "wasm":
                        extensionIndex = 40;
                        break;
                    case "webm":
                        extensionIndex = 41;
                        break;
                    case "webp":
                        extensionIndex = 42;
                        break;
                    case "woff":
                        extensionIndex = 43;
                        break;
                    case "xhtm":
                        extensionIndex = 44;
                        break;
                    case "ehtml":
                        extensionIndex = 45;
                        break;
                    case "mhtml":
                        extensionIndex = 46;
                        break;
                    case "pjpeg":
                        extensionIndex = 47;
                        break;
                    case "shtml":
                        extensionIndex = 48;
                        break;
                    case "xhtml":
                        extensionIndex = 49;
                        break;
                    default:
                        extensionIndex = -1;
                        break;
                }
                // Aliases meet here. For example, "tgz" (23) shares application/gzip with "gz"
                // (0), and htm, html, shtm, ehtml and shtml (5, 31, 37, 45, 48) all give
                // text/html.
                switch (extensionIndex) {
                    case 0:
                    case 23:
                        mimeType = "application/gzip";
                        break;
                    case 1:
                    case 11:
                        mimeType = "text/javascript";
                        break;
                    case 2:
                        mimeType = "image/bmp";
                        break;
                    case 3:
                        mimeType = "text/css";
                        break;
                    case 4:
                        mimeType = "image/gif";
                        break;
                    case 5:
                    case 31:
                    case 37:
                    case 45:
                    case 48:
                        mimeType = "text/html";
                        break;
                    case 6:
                        mimeType = "image/x-icon";
                        break;
                    case 7:
                    case 20:
                    case 32:
                    case 33:
                    case 47:
                        mimeType = "image/jpeg";
                        break;
                    case 8:
                        mimeType = "audio/x-m4a";
                        break;
                    case 9:
                    case 13:
                        mimeType = "video/mp4";
                        break;
                    case 10:
                    case 46:
                        mimeType = "multipart/related";
                        break;
                    case 12:
                        mimeType = "audio/mpeg";
                        break;
                    case 14:
                    case 35:
                        mimeType = "video/mpeg";
                        break;
                    case 15:
                    case 16:
                    case 36:
                        mimeType = "audio/ogg";
                        break;
                    case 17:
                    case 18:
                        mimeType = "video/ogg";
                        break;
                    case 19:
                        mimeType = "application/pdf";
                        break;
                    case 21:
                        mimeType = "image/png";
                        break;
                    case 22:
                    case 38:
                        mimeType = "image/svg+xml";
                        break;
                    case 24:
                    case 39:
                        mimeType = "image/tiff";
                        break;
                    case 25:
                        mimeType = "audio/wav";
                        break;
                    case 26:
                    case 44:
                    case 49:
                        mimeType = "application/xhtml+xml";
                        break;
                    case 27:
                        mimeType = "text/xml";
                        break;
                    case 28:
                        mimeType = "application/zip";
                        break;
                    case 29:
                        mimeType = "image/apng";
                        break;
                    case 30:
                        mimeType = "audio/flac";
                        break;
                    case 34:
                        mimeType = "application/json";
                        break;
                    case 40:
                        mimeType = "application/wasm";
                        break;
                    case 41:
                        mimeType = "video/webm";
                        break;
                    case 42:
                        mimeType = "image/webp";
                        break;
                    case 43:
                        mimeType = "application/font-woff";
                        break;
                    default:
                        mimeType = null;
                        break;
                }
            } else {
                mimeType = null;
            }
        }
        // Folds both "no extension" and "unknown extension" into the text/plain default.
        if (mimeType == null) {
            return "text/plain";
        }
        return mimeType;
    }

    /**
     * Kind 6 cancels the task owned by the completion source. Every other kind sends transaction
     * code 2 to the remote service as a one-way call and returns at once.
     */
    @Override
    public void onComplete() {
        switch (this.kind) {
            case 6:
                ((TaskCompletionSource) this.target).task.cancel();
                return;
            default: {
                RemoteService service = (RemoteService) this.target;
                try {
                    m5_2 proxy = (ServiceProxy) service;
                    Parcel parcel = proxy.F();
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call
                        // does not wait for the remote side.
                        proxy.b.transact(2, parcel, null, 1);
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        parcel.recycle();
                    }
                } catch (RemoteException e) {
                    // one-way call; a failed delivery is ignored
                }
                return;
            }
        }
    }

    /**
     * Each kind writes a request into a parcel and sends it to the service the client is bound to.
     * Kind 3 completes the task itself right after a one-way send. Kinds 17 and 19 hand the
     * completion source to a callback binder, and the default kind sends a blocking call with a
     * callback binder. Any Throwable, including RemoteException, is rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        try {
            switch (this.kind) {
                case 3: {
                    TaskCompletionSource completion = (TaskCompletionSource) completionSource;
                    m5_2 proxy = (HolderService) ((ServiceClient) client).getService();
                    ParcelableData data = (ParcelableData) this.target;
                    Parcel parcel = Parcel.obtain();
                    // The interface token must come before any argument, because the receiving
                    // side checks it before reading the rest.
                    parcel.writeInterfaceToken(proxy.c);
                    int tag = HolderParcels.tag;
                    // Writes a 0/1 presence flag before the parcelable, so a null `data` is sent
                    // as a bare 0.
                    if (data == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    }
                    try {
                        // One-way call with transaction code 1; the parcel is recycled whatever
                        // happens.
                        proxy.b.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    // The result is set as soon as the call is handed off; it does not reflect
                    // whether the remote side handled it.
                    completion.setResult(null);
                    return;
                }
                case 17: {
                    TaskCompletionSource completion = (TaskCompletionSource) completionSource;
                    CredentialRequest request = (CredentialRequest) this.target;
                    ServiceClient serviceClient = (IdentityClient) client;
                    IdentityCallback callback = new IdentityCallback(0, completion);
                    IdentityService service = (IdentityService) serviceClient.getService();
                    // The options are built from fixed values, and `enabled` is forced to false
                    // after construction, whatever the constructor set.
                    CredentialOptions options = new CredentialOptions(-1, -1, 0, true);
                    CredentialSettings settings = new CredentialSettings(options, false);
                    settings.enabled = false;
                    IdentityServiceProxy proxy = (IdentityServiceProxy) service;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    int tag = ApiParcels.tag;
                    // The argument order here (callback binder, request, settings) must match what
                    // the remote interface reads for transaction 9.
                    parcel.writeStrongBinder(callback);
                    ApiParcels.writeParcelable(parcel, request);
                    ApiParcels.writeParcelable(parcel, settings);
                    proxy.send(parcel, 9);
                    return;
                }
                case 19: {
                    ServiceClient serviceClient = (ApiClient) client;
                    TaskCompletionSource completion = (TaskCompletionSource) completionSource;
                    ApiCallbackBinder callback = new ApiCallbackBinder(1, completion);
                    m5_2 proxy = (ApiServiceProxy) serviceClient.getService();
                    RequestData request = (RequestData) this.target;
                    Parcel parcel = proxy.b();
                    int tag = ApiParcels.tag;
                    // The callback binder goes before the request; the remote side replies through
                    // it, completing the task.
                    parcel.writeStrongBinder(callback);
                    ApiParcels.writeParcelable(parcel, request);
                    proxy.c(parcel, 3);
                    return;
                }
                default: {
                    RestoreRequest request = (RestoreRequest) this.target;
                    ServiceClient serviceClient = (RestoreClient) client;
                    TaskCompletionSource completion = (TaskCompletionSource) completionSource;
                    RestoreCallback callback = new RestoreCallback(completion);
                    RestoreServiceProxy proxy = (RestoreServiceProxy) (RestoreService) serviceClient.getService();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
                    int tag = RestoreParcels.tag;
                    // The request is always written with presence flag 1, so it must not be null,
                    // and here it comes before the callback binder.
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(callback);
                    Parcel reply = Parcel.obtain();
                    try {
                        // Flag 0 makes this a blocking call with a reply. readException rethrows
                        // any exception the remote side wrote into the reply.
                        proxy.remote.transact(4, parcel, reply, 0);
                        reply.readException();
                    } finally {
                        parcel.recycle();
                        reply.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original Throwable without wrapping, so checked exceptions escape this
            // override even though it declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Clears every pending hover callback, then looks for the hovered menu among the shown popups
     * by identity. If it is found, a runnable is posted 200 ms later carrying the popup after it,
     * or null when it is the last one. If the menu is not shown, nothing is scheduled, but the
     * earlier callbacks are still gone.
     */
    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        Handler handler = popup.handler;
        PopupInfo none = null;
        // A null token removes all callbacks and messages on the handler, not only those for this
        // menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.shownMenus;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((PopupInfo) arrayList.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int next = index + 1;
            PopupInfo nextInfo = next < arrayList.size() ? (PopupInfo) arrayList.get(next) : none;
            // The menu is the token, which lets onItemHoverExit cancel exactly this post. The time
            // is based on uptimeMillis because postAtTime expects that clock.
            handler.postAtTime(new s0_2(this, nextInfo, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * The value is not used; success is passed on as a plain completion to the target listener.
     */
    @Override
    public void onSuccess(Object obj) {
        Void voidR = (Void) obj;
        ((CompletionListener) this.target).onComplete();
    }

    /**
     * Takes the oldest entry from the manager's pending queue. If there is none, it logs and
     * returns. Otherwise it uses the entry's two values as the fragment lookup key and the request
     * code, and passes the request code, result code and intent data to that fragment. An unknown
     * fragment is only logged.
     */
    @Override
    public void onActivityResult(Object intentResult) {
        ActivityResult result = (ActivityResult) intentResult;
        FragmentManager manager = (FragmentManager) this.target;
        d0_2 poll = (d0_2) manager.C.pollFirst();
        if (poll == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = poll.l;
        int requestCode = poll.m;
        Fragment fragment = manager.c_2.g(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.s(requestCode, result.resultCode, result.data);
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Reads the tracker's current value; only valid for kind 23, whose constructor created the
     * Tracker.
     */
    public ScopeState currentState() {
        return (ScopeState) ((Tracker) this.target).value();
    }

    /**
     * Kind 7 returns the stored object itself. Any other kind treats target as a provider of a
     * Context and builds a new EventDatabase on every call, with the fixed version and database
     * name.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                return this.target;
            default: {
                Context context = (Context) ((ValueProvider) this.target).get();
                int intValue = Integer.valueOf(EventDatabase.version);
                return new EventDatabase(intValue, context, "com.google.android.datatransport.events");
            }
        }
    }

    /**
     * Tells WebView which message-listener features this listener handles, including ArrayBuffer
     * payloads that onPostMessage may then receive.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Serializes the entity as text in the cache charset through the options' serializer. Closing
     * the BufferedWriter at the end of try-with-resources also closes `outputStream`, so the
     * caller must not write to it afterwards.
     */
    @Override
    public void h(Object obj, OutputStream outputStream) throws IOException {
        io.sentry.e_2 entity = (io.sentry.e_2) obj;
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(outputStream, io.sentry.cache.f_2.c))) {
            ((io.sentry.cache.f_2) this.target).a.getSerializer().b(entity, writer);
        }
    }

    /**
     * The event's content is not read; any update completes the subscription's completion source
     * with a null result.
     */
    @Override
    public void onResult(Object obj) {
        UpdateEvent event = (UpdateEvent) obj;
        ((TaskCompletionSource) ((UpdateSubscription) this.target).holder.source).trySetResult(null);
    }

    /**
     * Builds one SentryThread per map entry. The empty check runs before the current thread is
     * added, so an empty map returns null rather than a one-thread list. A non-empty map without
     * the current thread gets it inserted, which changes the caller's map.
     */
    public ArrayList collectThreadInfo(Map<Thread, StackTraceElement[]> map, ArrayList threadIds, boolean skipCurrent,
            boolean attachStacktrace) {
        Thread currentThread = Thread.currentThread();
        if (map.isEmpty()) {
            return null;
        }
        ArrayList threads = new ArrayList();
        if (!map.containsKey(currentThread)) {
            map.put(currentThread, currentThread.getStackTrace());
        }
        for (Map.Entry<Thread, StackTraceElement[]> next : map.entrySet()) {
            Thread thread = next.getKey();
            // A thread is flagged when it is the current thread or its id is in threadIds, and
            // skipCurrent is false. For example, with current=worker, threadIds=[main's id] and
            // skipCurrent=false, both main and worker are flagged; with skipCurrent=true, no
            // thread is.
            boolean flag = thread == currentThread && !skipCurrent
                    || threadIds != null && threadIds.contains(thread.getId()) && !skipCurrent;
            StackTraceElement[] stackTraceElementArr = next.getValue();
            Thread key = next.getKey();
            // Copies the thread's name, priority, id, daemon flag and state name onto the new
            // SentryThread, along with the flag above.
            SentryThread sentryThread = new SentryThread();
            sentryThread.n = key.getName();
            sentryThread.m = key.getPriority();
            sentryThread.l = key.getId();
            sentryThread.r = key.isDaemon();
            sentryThread.o = key.getState().name();
            sentryThread.p = flag;
            // Stack frames are built only when asked for. A null or empty frame list leaves the
            // thread without a stack trace instead of an empty one.
            if (attachStacktrace) {
                ArrayList frames = ((StackTraceFactory) this.target).getStackFrames(stackTraceElementArr, false);
                if (frames != null && !frames.isEmpty()) {
                    SentryStackTrace sentryStackTrace = new SentryStackTrace(frames);
                    sentryStackTrace.n = Boolean.TRUE;
                    sentryThread.t = sentryStackTrace;
                }
            }
            threads.add(sentryThread);
        }
        return threads;
    }

    /**
     * Reads bytes written by h back into an entity using the same charset. Any failure, including
     * malformed content, is logged at ERROR and returns null, so callers see a missing entity
     * rather than an exception.
     */
    @Override
    public Object k(byte[] bytes) {
        SentryOptions options = ((io.sentry.cache.f_2) this.target).a;
        try {
            try (Reader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes),
                    io.sentry.cache.f_2.c))) {
                return options.getSerializer().a(reader, io.sentry.e_2.class);
            }
        } catch (Throwable th) {
            options.getLogger().l(SentryLevel.ERROR, th, "Error reading entity from scope cache");
            return null;
        }
    }

    /**
     * Both arguments must be non-null. The outbox path comes from the target's options, and a
     * reader over that directory is built only when the path is set and the b4_2 check accepts it.
     * Otherwise it logs an error and returns null, so callers must handle null.
     */
    @Override
    public a4_2 l(a1_2 scopes, SentryOptions options) {
        Checks.requireNonNull(scopes, "Scopes are required");
        Checks.requireNonNull(options, "SentryOptions is required");
        String outboxPath = ((o_2) this.target).m.getOutboxPath();
        if (outboxPath != null && b4_2.e(outboxPath, options.getLogger())) {
            e3_2 envelopeSender = new e3_2(scopes, options.getEnvelopeReader(), options.getSerializer(),
                    options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
            ILogger logger = options.getLogger();
            File file = new File(outboxPath);
            return new a4_2(logger, outboxPath, envelopeSender, file);
        }
        options.getLogger().e(SentryLevel.ERROR, "No outbox dir path is defined in options.");
        return null;
    }

    public void flush() {
        ((u_2) this.target).q.M();
    }

    /**
     * Chooses an output form by runtime type, and the order of the checks matters. Types with
     * their own serialize run before Collection and Map. Each primitive array is boxed into a list
     * before the generic isArray branch, whose Object[] cast would fail for primitives. Enums are
     * checked only after the fixed value types. Anything unrecognised is converted by the target
     * and written recursively, and if that fails "[OBJECT]" is written.
     */
    public void writeValue(io.sentry.internal.debugmeta.c serializer, ILogger logger, Object object)
            throws IOException {
        JsonWriter writer = (JsonWriter) serializer.m;
        if (object == null) {
            writer.n();
        } else if (object instanceof Character) {
            // A Character becomes a one-character string, not a number.
            serializer.Y(Character.toString(((Character) object).charValue()));
        } else if (object instanceof String) {
            serializer.Y((String) object);
        } else if (object instanceof Boolean) {
            serializer.Z((Boolean) object);
        } else if (object instanceof Number) {
            serializer.X((Number) object);
        } else if (object instanceof Date) {
            // A formatting failure is logged and written as JSON null, so the surrounding document
            // stays well formed.
            Date date = (Date) object;
            try {
                serializer.Y(CommonUtils.formatDate(date));
            } catch (Exception e) {
                logger.m(SentryLevel.ERROR, "Error when serializing Date", e);
                writer.n();
            }
        } else if (object instanceof TimeZone) {
            TimeZone timeZone = (TimeZone) object;
            try {
                serializer.Y(timeZone.getID());
            } catch (Exception e) {
                logger.m(SentryLevel.ERROR, "Error when serializing TimeZone", e);
                writer.n();
            }
        } else if (object instanceof JsonSerializable) {
            ((JsonSerializable) object).serialize(serializer, logger);
        } else if (object instanceof Collection) {
            writeArray(serializer, logger, (Collection<?>) object);
        } else if (object instanceof boolean[]) {
            boolean[] array = (boolean[]) object;
            ArrayList list = new ArrayList(array.length);
            for (boolean v : array) {
                list.add(Boolean.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof byte[]) {
            byte[] array = (byte[]) object;
            ArrayList list = new ArrayList(array.length);
            for (byte v : array) {
                list.add(Byte.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof short[]) {
            short[] array = (short[]) object;
            ArrayList list = new ArrayList(array.length);
            for (short v : array) {
                list.add(Short.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof char[]) {
            char[] array = (char[]) object;
            ArrayList list = new ArrayList(array.length);
            for (char v : array) {
                list.add(Character.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof int[]) {
            int[] array = (int[]) object;
            ArrayList list = new ArrayList(array.length);
            for (int v : array) {
                list.add(Integer.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof long[]) {
            long[] array = (long[]) object;
            ArrayList list = new ArrayList(array.length);
            for (long v : array) {
                list.add(Long.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof float[]) {
            float[] array = (float[]) object;
            ArrayList list = new ArrayList(array.length);
            for (float v : array) {
                list.add(Float.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof double[]) {
            double[] array = (double[]) object;
            ArrayList list = new ArrayList(array.length);
            for (double v : array) {
                list.add(Double.valueOf(v));
            }
            writeArray(serializer, logger, list);
        } else if (object.getClass().isArray()) {
            // Safe to cast to Object[] here because every primitive array type has already been
            // handled above.
            writeArray(serializer, logger, Arrays.asList((Object[]) object));
        } else if (object instanceof Map) {
            writeMap(serializer, logger, (Map<?, ?>) object);
        } else if (object instanceof Locale) {
            serializer.Y(object.toString());
        } else if (object instanceof AtomicIntegerArray) {
            AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) object;
            Charset charset = io.sentry.util.c.a;
            int length = atomicIntegerArray.length();
            ArrayList list = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                list.add(Integer.valueOf(atomicIntegerArray.get(i)));
            }
            writeArray(serializer, logger, list);
        } else if (object instanceof AtomicBoolean) {
            serializer.Z(((AtomicBoolean) object).get());
        } else if (object instanceof URI) {
            serializer.Y(object.toString());
        } else if (object instanceof InetAddress) {
            serializer.Y(object.toString());
        } else if (object instanceof UUID) {
            serializer.Y(object.toString());
        } else if (object instanceof Currency) {
            serializer.Y(object.toString());
        } else if (object instanceof Calendar) {
            // A Calendar is turned into a map by the helper and written as a JSON object through
            // writeMap.
            writeMap(serializer, logger, io.sentry.util.c.a((Calendar) object));
        } else if (object.getClass().isEnum()) {
            serializer.Y(object.toString());
        } else {
            try {
                // The converted value goes back through writeValue, so the conversion may return
                // any type this method handles.
                writeValue(serializer, logger, ((xe) this.target).b(logger, object));
            } catch (Exception e) {
                logger.m(SentryLevel.ERROR, "Failed serializing unknown object.", e);
                // On conversion failure the placeholder string keeps the output valid JSON instead
                // of leaving a gap.
                serializer.Y("[OBJECT]");
            }
        }
    }

    /**
     * Handles one message from the page. It wraps the transferred ports, reads the payload as
     * text, then checks the frame, the JSON, the version and the method. Almost every outcome
     * sends exactly one JSON reply through the peer. A payload of unknown type, or an auth call
     * while the bridge is cancelled, sends none.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame,
            InvocationHandler invocationHandler2) throws JSONException {
        WebMessageBoundaryInterface webMessageBoundaryInterface =
                Reflect.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] portHandlers = webMessageBoundaryInterface.getPorts();
        Port[] ports = new Port[portHandlers.length];
        boolean wantsBackPressed = false;
        // Each transferred port handler is cast to the port boundary interface and wrapped in its
        // own Port.
        for (int i = 0; i < portHandlers.length; i++) {
            InvocationHandler portHandler = portHandlers[i];
            Port port = new Port(16, false);
            port.channel =
                    Reflect.castTo(WebMessagePortBoundaryInterface.class, portHandler);
            ports[i] = port;
        }
        JSONArray events = null;
        w0_2 messageData;
        // With ArrayBuffer support, payload type 0 is read as a string and type 1 as an
        // ArrayBuffer, and any other type gives null. Without it, the older getData string is
        // used.
        if (WebFeatures.messageArrayBuffer.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayload =
                    Reflect.castTo(WebMessagePayloadBoundaryInterface.class,
                            webMessageBoundaryInterface.getMessagePayload());
            int type = messagePayload.getType();
            if (type == 0) {
                messageData = new w0_2(messagePayload.getAsString());
            } else if (type == 1) {
                messageData = new w0_2(messagePayload.getAsArrayBuffer());
            } else {
                messageData = null;
            }
        } else {
            messageData = new w0_2(webMessageBoundaryInterface.getData());
        }
        // Payloads of unknown type are dropped here without any reply to the page.
        if (messageData == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyProxy =
                Reflect.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        // Every reply below, including errors, is posted to this peer.
        Peer peer = (Peer) replyProxy.getOrCreatePeer(new j0_2(1, replyProxy));
        BridgeController controller = (BridgeController) ((app.listeners.ListenerAdapter) this.target).controller;
        // The bare getClass calls act as null checks and throw NullPointerException early if a
        // required value is missing.
        webView.getClass();
        uri.getClass();
        peer.getClass();
        // The source URI string is passed to the credential flow as the caller's origin.
        String origin = uri.toString();
        origin.getClass();
        int accessorType = messageData.b;
        // Only text messages are handled. An ArrayBuffer or unknown accessor gets an invalid_message
        // reply, with an empty requestId, naming the accessor type.
        if (accessorType != 0) {
            String text = Strings.concat(new StringBuilder("Wrong data accessor type detected. "),
                    accessorType != 0 ? accessorType != 1 ? "Unknown" : "ArrayBuffer" : "String",
                    " expected, but got ", "String");
            peer.postMessage(BridgeController.error("", "invalid_message", text).toString());
            return;
        }
        // Even with the String accessor the text can be null, which gets its own invalid_message
        // reply.
        String json = messageData.a;
        if (json == null) {
            peer.postMessage(BridgeController.error("", "invalid_message", "Bridge accepts text JSON messages only").toString());
            return;
        }
        Object parsed;
        // A parse failure is captured as a Failure value instead of escaping, then told apart by
        // exceptionOrNull just below.
        try {
            parsed = new JSONObject(json);
        } catch (Throwable parseFailure) {
            parsed = new Failure(parseFailure);
        }
        Throwable parseError = Outcomes.exceptionOrNull(parsed);
        if (parseError == null) {
            JSONObject message = (JSONObject) parsed;
            // optString returns "" when the key is absent, so requestId is never null and errors
            // for an id-less request echo an empty id.
            String requestId = message.optString("requestId");
            // The main-frame check comes first, then the version must be exactly 1. A missing
            // version reads as -1 and is rejected as unsupported_version.
            if (!isMainFrame) {
                requestId.getClass();
                peer.postMessage(BridgeController.error(requestId, "main_frame_required", null).toString());
            } else if (message.optInt("version", -1) != 1) {
                requestId.getClass();
                peer.postMessage(BridgeController.error(requestId, "unsupported_version", null).toString());
            } else {
                String method = message.optString("method");
                method.getClass();
                // Routes by name: the "auth." prefix goes to the credential bridge,
                // "getRemoteConfig" to the remote-config subscription, the "system." prefix to
                // event subscription or the system bridge, and any other name to the controller's
                // own handlers.
                if (method.startsWith("auth.")) {
                    CredentialManagerBridge credentialManagerBridge = controller.credentialBridge;
                    BridgeReplyHandler replyHandler = new BridgeReplyHandler(controller, peer, requestId, 0);
                    TaggedHolder requestHolder = credentialManagerBridge.credentialState;
                    // While the bridge is cancelled, auth requests get no reply at all.
                    if (!credentialManagerBridge.cancelled) {
                        // Only the two named auth methods are accepted; any other "auth." name
                        // gets an unknown_method result through the reply handler.
                        if (!method.equals("auth.signInWithGoogle")
                                && !method.equals("auth.clearGoogleCredentialState")) {
                            replyHandler.invoke(new SystemResult(false, null, "unknown_method", null, 2));
                        } else {
                            WebBridgeDispatcher dispatcher;
                            try {
                                // beginSignIn may refuse the request by throwing; the exception's
                                // message is sent back as the error code.
                                dispatcher = requestHolder.beginSignIn(origin, credentialManagerBridge.webView.getUrl());
                            } catch (AdjustBridgeException bridgeError) {
                                String code = bridgeError.message;
                                code.getClass();
                                replyHandler.invoke(new SystemResult(false, null, code, null, 2));
                                return;
                            }
                            // The request starts only if the activity's lifecycle state is at
                            // least RESUMED; otherwise it is refused as activity_not_ready.
                            if (credentialManagerBridge.activity.l.c.compareTo(androidx.lifecycle.l_2.RESUMED) >= 0) {
                                app.requests.RequestHolder request = new app.requests.RequestHolder();
                                request.dispatcher = dispatcher;
                                request.replyHandler = replyHandler;
                                request.cancellationSignal = new CancellationSignal();
                                // The request is stored as pending before the timeout is
                                // scheduled, so the timeout task can find and finish it.
                                credentialManagerBridge.pendingRequest = request;
                                MultiTask timeoutTask = new MultiTask(10, credentialManagerBridge, request);
                                request.scheduledTask = timeoutTask;
                                // If the request has not finished by then, the timeout task posted
                                // here runs after 120000 ms (two minutes).
                                credentialManagerBridge.handler.postDelayed(timeoutTask, 120000L);
                                try {
                                    if (method.equals("auth.clearGoogleCredentialState")) {
                                        credentialManagerBridge.clearCredentialState(request);
                                    } else {
                                        credentialManagerBridge.getCredential(request);
                                    }
                                } catch (Exception ex) {
                                    // Any exception while starting the request finishes it at once
                                    // with an unavailable error, so the page still gets a reply.
                                    credentialManagerBridge.finishRequest(request,
                                            new SystemResult(false, null, "google_unavailable", null, 2));
                                }
                            } else {
                                // Clears the holder's slot only if it still holds this dispatcher,
                                // so a newer entry stored there is not lost.
                                if ((WebBridgeDispatcher) requestHolder.secondary == dispatcher) {
                                    requestHolder.secondary = null;
                                }
                                replyHandler.invoke(new SystemResult(false, null, "activity_not_ready", null, 2));
                            }
                        }
                    }
                } else if (method.equals("getRemoteConfig")) {
                    // The reply is sent through the handler once the remote config is available to
                    // the subscription.
                    controller.remoteConfig.subscribe(new BridgeReplyHandler(controller, peer, requestId, 1));
                } else if (method.startsWith("system.")) {
                    if (method.equals("system.subscribeEvents")) {
                        JSONObject payload = message.optJSONObject("payload");
                        if (payload != null) {
                            events = payload.optJSONArray("events");
                        }
                        // a missing event list subscribes to everything
                        if (events != null) {
                            // Looks for "backPressed" among the listed events. For example,
                            // ["resume","backPressed"] sets the flag at index 1, and [] leaves it
                            // false; the empty-range check skips the loop entirely.
                            IntRange range = RangesKt.until(0, events.length());
                            if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                                Iterator it = range.iterator();
                                while (it.hasNext()) {
                                    if (Intrinsics.areEqual(events.optString(((IntIterator) it).nextInt()), "backPressed")) {
                                        wantsBackPressed = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            wantsBackPressed = true;
                        }
                        controller.backPressedSubscribed = wantsBackPressed;
                        TaggedHolder subscriptions = controller.events;
                        Task listener = new Task(5, peer);
                        // Installing the listener and draining the queue happen under one lock.
                        // Queued events are copied, the queue is cleared, and each event is
                        // enqueued again now that the listener is set, while no other thread can
                        // add events in between.
                        synchronized (subscriptions) {
                            subscriptions.secondary = listener;
                            Iterable queued = CollectionsKt.toList((kotlin.collections.ArrayDeque) subscriptions.primary);
                            ((kotlin.collections.ArrayDeque) subscriptions.primary).clear();
                            for (NativeEvent nativeEvent : (Iterable<NativeEvent>) queued) {
                                subscriptions.enqueue(nativeEvent);
                            }
                        }
                        requestId.getClass();
                        // A success reply has the form {"requestId": id, "ok": true, "data": {}}.
                        JSONObject data = new JSONObject();
                        JSONObject response = new JSONObject();
                        response.put("requestId", requestId);
                        response.put("ok", true);
                        response.put("data", data);
                        peer.postMessage(response.toString());
                    } else if (method.equals("system.unsubscribeEvents")) {
                        // Unsubscribing clears the back-press flag and removes the listener under
                        // the same lock, but leaves queued events in place.
                        controller.backPressedSubscribed = false;
                        TaggedHolder subscriptions = controller.events;
                        synchronized (subscriptions) {
                            subscriptions.secondary = null;
                        }
                        requestId.getClass();
                        JSONObject data = new JSONObject();
                        JSONObject response = new JSONObject();
                        response.put("requestId", requestId);
                        response.put("ok", true);
                        response.put("data", data);
                        peer.postMessage(response.toString());
                    } else {
                        // Other "system." methods have the 7-character prefix removed, so
                        // "system.share" is dispatched as "share", with the payload object, which
                        // may be null.
                        controller.systemBridge.dispatchMethod(
                                method.startsWith("system.") ? method.substring(7) : method,
                                message.optJSONObject("payload"),
                                new BridgeReplyHandler(controller, peer, requestId, 2));
                    }
                } else {
                    Object response;
                    try {
                        // Each case yields a reply object. Any exception thrown by a handler is
                        // caught below and turned into an internal_error reply.
                        switch (method) {
                            case "setConsent": {
                                requestId.getClass();
                                JSONObject payload = message.optJSONObject("payload");
                                // The payload must contain a "granted" key; without it the reply
                                // is invalid_payload and consent is left unchanged.
                                if (payload != null && payload.has("granted")) {
                                    controller.consent.setConsent(payload.optBoolean("granted", false));
                                    response = controller.status(requestId);
                                    break;
                                }
                                response = BridgeController.error(requestId, "invalid_payload", "granted boolean is required");
                                break;
                            }
                            case "initAdjust":
                                requestId.getClass();
                                response = controller.initAdjust(requestId, message.optJSONObject("payload"));
                                break;
                            case "getStatus":
                                requestId.getClass();
                                response = controller.status(requestId);
                                break;
                            case "trackEvent":
                                requestId.getClass();
                                response = controller.trackEvent(requestId, message.optJSONObject("payload"));
                                break;
                            default:
                                requestId.getClass();
                                response = BridgeController.error(requestId, "unknown_method", null);
                                break;
                        }
                    } catch (Throwable requestFailure) {
                        response = new Failure(requestFailure);
                    }
                    // A failed result is logged without detail and replaced by a generic
                    // internal_error reply, so the page never sees the exception message.
                    if (Outcomes.exceptionOrNull(response) != null) {
                        Log.e("AlneVan/Bridge", "Bridge request failed");
                        requestId.getClass();
                        response = BridgeController.error(requestId, "internal_error", "Bridge request failed");
                    }
                    // By this point response is always a JSONObject, because a failed result has
                    // just been replaced.
                    peer.postMessage(((JSONObject) response).toString());
                }
            }
        } else {
            // Invalid JSON is answered with an empty requestId, since no id could be read, and the
            // parser's message.
            peer.postMessage(BridgeController.error("", "invalid_json", parseError.getMessage()).toString());
        }
    }

    /**
     * Opens the array on the writer by hand, writes each element through writeValue, then closes
     * it with ']'. An empty collection gives "[]".
     */
    public void writeArray(io.sentry.internal.debugmeta.c serializer, ILogger logger, Collection<?> values)
            throws IOException {
        JsonWriter writer = (JsonWriter) serializer.m;
        // begin array: push the empty-array scope and write '['
        writer.u();
        writer.b();
        int stackSize = writer.n;
        int[] stack = writer.m;
        // The scope stack doubles when full; for example, 32 open scopes fill a 32-slot array,
        // which grows to 64 before the push.
        if (stackSize == stack.length) {
            writer.m = Arrays.copyOf(stack, stackSize * 2);
        }
        // The push happens after the growth check, so the index never reaches past the array.
        writer.m[writer.n++] = 1;
        writer.l.write(91);
        for (Object object : values) {
            writeValue(serializer, logger, object);
        }
        writer.k(1, 2, ']');
    }

    /**
     * Writes a Map to the writer. Only string keys are accepted.
     */
    public void writeMap(io.sentry.internal.debugmeta.c serializer, ILogger logger, Map<?, ?> values)
            throws IOException {
        // Non-String keys are skipped silently, value included, rather than raising an error; an
        // empty map writes an empty object.
        serializer.p();
        for (Object key : values.keySet()) {
            if (key instanceof String) {
                serializer.M((String) key);
                writeValue(serializer, logger, values.get(key));
            }
        }
        serializer.F();
    }

    /**
     * Compare-and-set loop: IDLE or a pending state is always replaced. A ranked state is replaced
     * only by a strictly higher rank, so rank 2 to 3 replaces it and 2 to 2 keeps the old value. A
     * marker state is kept, and any other state type throws. The loop retries whenever another
     * thread changed the value in the meantime.
     */
    public void updateState(ScopeState newState) {
        // Forces a NullPointerException for a null new state before the loop.
        newState.getClass();
        Tracker atomicRef = (Tracker) this.target;
        Object oldValue;
        Object newValue;
        do {
            oldValue = atomicRef.value();
            ScopeState oldState = (ScopeState) oldValue;
            newValue = oldState;
            if (newValue instanceof PendingState ? false : !Intrinsics.areEqual(newValue, StateConstants.IDLE)) {
                if (!(newValue instanceof RankedState)) {
                    if (!(newValue instanceof StateMarker)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (newState.rank > oldState.rank) {
                    newValue = newState;
                }
            } else {
                newValue = newState;
            }
            // Nulls are swapped for the shared null marker before compareAndSet, so the tracker
            // never compares against a raw null.
            NullMarker nullMarker = Sentinels.NULL;
            if (oldValue == null) {
                oldValue = nullMarker;
            }
            if (newValue == null) {
                newValue = nullMarker;
            }
        } while (!atomicRef.compareAndSet(oldValue, newValue));
    }

    /**
     * Fails when any scope is still open, reporting the stack size and the top scope; an empty
     * stack passes.
     */
    public void checkComplete() throws IOException {
        ArrayDeque jsonScope = (ArrayDeque) this.target;
        if (!jsonScope.isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + jsonScope.size() + " scope: " + peekScope());
        }
    }

    /**
     * A matching top scope passes. A mismatch throws only when the top is -1 or -2, so with
     * expected 3 a top of -1 throws, while a top of 5, or 0 from an empty stack, returns quietly.
     */
    public void expectScope(long expected) throws IOException {
        long peek = peekScope();
        if (peek != expected) {
            // only the -1 and -2 scopes are rejected
            if (peek != -1L) {
                if (peek != -2L) {
                    return;
                }
                peek = -2L;
            }
            throw new IOException("expected non-string scope or scope " + expected + " but found " + peek);
        }
    }

    /**
     * An empty stack reads as 0, so 0 means no open scope. Otherwise the head element is unboxed,
     * so every element must be a Long.
     */
    public long peekScope() {
        ArrayDeque jsonScope = (ArrayDeque) this.target;
        if (jsonScope.isEmpty()) {
            return 0L;
        }
        return (Long) jsonScope.peek();
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable is rethrown
     * without being declared. The return type lets callers write `throw sneakyThrow(...)` so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
