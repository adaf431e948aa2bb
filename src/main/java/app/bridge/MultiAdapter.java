/*
 * Holds one target object and an integer type, and implements many unrelated callback interfaces
 * by casting that target to whatever each callback needs. Each call goes to a single method, which
 * unwraps the target and forwards the work: binder transactions to remote services, WebView
 * provider factory calls, fragment activity results, location results, Sentry stack frames and
 * cache senders, profile installer results, and measurement logging. Only the constructor, accept,
 * clone and logEvent branch on type; the other methods assume the target has the right class and
 * fail with ClassCastException otherwise. Instances share no state.
 */
package app.bridge;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.l_2;
import androidx.lifecycle.x;
import androidx.profileinstaller.ProfileInstallReceiver;

import api.RemoteCall;

import apiclient.ApiParcels;

import app.activityresult.ActivityResult;
import app.activityresult.ActivityResultListener;

import app.api.LocationCallbackWrapper;
import app.api.LocationListener;

import app.boundary.InvocationProxies;

import app.client.ClientHolder;
import app.client.ClientStub;
import app.client.TaskResultBinder;

import app.common.Payload;
import app.common.ServiceProxy;

import app.component.ServiceComponent;

import app.config.AnalyticsClient;
import app.config.ConfigKeys;
import app.config.EventLogger;
import app.config.InitState;
import app.config.LevelWriter;
import app.config.LogWriters;
import app.config.MeasurementHost;
import app.config.MeasurementService;
import app.config.PendingOperation;
import app.config.SessionTracker;
import app.config.ValueMapper;

import app.coroutines.Continuation;

import app.flow.AdjustEnvironment;
import app.flow.ClientAdapter;
import app.flow.FlowCollector;

import app.handle.ApiHandle;

import app.inject.Factory;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import app.location.LocationCallbackRequest;
import app.location.LocationClient;

import app.parcel.ParcelHelper;

import app.profile.DiagnosticsCallback;
import app.bridge2.WebBridgeDispatcher;

import app.provider.ContextProvider;

import app.service.ServiceStub;

import app.tasks.MainExecutor;

import app.tracking.Tracker;

import app.util.Validation;

import app.webkit.ProviderFactory;

import com.adjust.sdk.s0_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.location.LocationResult;

import common.Preconditions;

import io.sentry.EnvelopeSender;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.a1_2;
import io.sentry.a4_2;
import io.sentry.b4_2;
import io.sentry.n2_2;
import io.sentry.android.core.l0_2;
import io.sentry.android.core.o_2;
import io.sentry.android.core.p0_2;
import io.sentry.android.core.r_2;
import io.sentry.protocol.SentryStackFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import remote.RemoteService;
import remote.ServiceClient;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskCompletionSource;

public final class MultiAdapter implements x, ActivityResultListener, RemoteCall, b4_2,
        io.sentry.featureflags.b_2, ProviderFactory, Factory, DiagnosticsCallback, ClientAdapter, LocationListener,
        CompletionListener {

    public static volatile MultiAdapter instance;
    /**
     * Selects behavior in the constructor, accept, clone and logEvent; every other method ignores
     * it and relies only on the class of target.
     */
    public final int type;
    /**
     * The single delegate for every method; each method casts it to its own expected type, so the
     * constructor used must match the methods that will be called.
     */
    public final Object target;

    /**
     * The obj argument is ignored; only the handle is kept as the target.
     */
    public MultiAdapter(Object obj, ApiHandle handle, int i) {
        this.type = i;
        this.target = handle;
    }

    public MultiAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 4 wraps a nested type 5 instance, whose target is the PendingTask that
     * registerCallback needs. Unlisted types get an empty HashSet.
     */
    public MultiAdapter(int i) {
        this.type = i;
        switch (i) {
            case 4:
                this.target = new MultiAdapter(5);
                return;
            case 5:
                this.target = new PendingTask();
                return;
            case 9:
                // Type 9 wraps n2_2.l in an l0_2, which enforceGrantUriPermissions casts target
                // to.
                this.target = new l0_2(n2_2.l);
                return;
            case 10:
                // Type 10 is the variant that clone and clone_2 recreate, and g() casts target to
                // this kind.
                this.target = new io.sentry.util.a_2();
                return;
            default:
                // Every other type, for example 0 or 7, gets an empty HashSet as its target.
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Include prefixes are checked first, so they win over excludes. Example: "com.app.Main" with
     * includes ["com.app"] and excludes ["com"] gives TRUE. A null or empty name is always TRUE,
     * and a name that matches neither list gives null. Both lists must be non-null.
     */
    public static Boolean isInApp(String className, List inAppIncludes, List inAppExcludes) {
        boolean included;
        boolean excluded;
        if (className == null || className.isEmpty()) {
            return Boolean.TRUE;
        }
        Iterator includeIterator = inAppIncludes.iterator();
        while (true) {
            if (includeIterator.hasNext()) {
                if (className.startsWith((String) includeIterator.next())) {
                    included = true;
                    break;
                }
            } else {
                included = false;
                break;
            }
        }
        if (included) {
            return Boolean.TRUE;
        }
        Iterator excludeIterator = inAppExcludes.iterator();
        while (true) {
            if (excludeIterator.hasNext()) {
                if (className.startsWith((String) excludeIterator.next())) {
                    excluded = true;
                    break;
                }
            } else {
                excluded = false;
                break;
            }
        }
        if (excluded) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static MultiAdapter ofSingleChar(String str) {
        InitState initState;
        // Only a string of exactly one character is mapped. Null, empty or longer input such as
        // "ab" becomes UNINITIALIZED, and the result is wrapped as a type 22 instance.
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            initState = ValueMapper.map(str.charAt(0));
        } else {
            initState = InitState.UNINITIALIZED;
        }
        return new MultiAdapter(22, initState);
    }

    @Override
    public void dispose() {
        // Sends transaction code 2 with flag 1 (one-way) and no reply parcel, so nothing is read
        // back. The parcel is recycled in finally even if transact throws, and a RemoteException
        // is swallowed.
        RemoteService service = (RemoteService) this.target;
        try {
            m5_2 proxy = (ServiceProxy) service;
            Parcel parcel = proxy.F();
            try {
                proxy.b.transact(2, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public final void accept(Object first, Object second) {
        // Any Throwable, including a checked RemoteException from transact, is rethrown unchecked
        // through sneakyThrow, because accept cannot declare it.
        try {
            int i = this.type;
            Object delegate = this.target;
            switch (i) {
                // Type 3 writes the interface token, then the int 1 as a non-null marker ahead of
                // the payload, and sends code 1 one-way. The task is completed with null right
                // after sending, without any answer from the remote side.
                case 3: {
                    TaskCompletionSource resultSource = (TaskCompletionSource) second;
                    m5_2 stub = (ServiceStub) ((ServiceClient) first).getService();
                    Payload payload = (Payload) delegate;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(stub.c);
                    int marker = ParcelHelper.MARKER;
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                    try {
                        stub.b.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    resultSource.setResult(null);
                    return;
                }
                // Here the target is a Tracker. The result source is wrapped in a binder callback
                // written before the tracker, so the remote side completes the task later; this
                // branch never sets the result itself.
                default: {
                    ServiceClient client = (ClientHolder) first;
                    TaskCompletionSource resultSource = (TaskCompletionSource) second;
                    TaskResultBinder callback = new TaskResultBinder(0, resultSource);
                    m5_2 stub = (ClientStub) client.getService();
                    Tracker tracker = (Tracker) delegate;
                    Parcel parcel = stub.b();
                    int marker = ApiParcels.tag;
                    parcel.writeStrongBinder(callback);
                    ApiParcels.writeParcelable(parcel, tracker);
                    stub.c(parcel, 1);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.type) {
            case 10:
                return new MultiAdapter(10);
            default:
                return super.clone();
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory's raw object is wrapped in a proxy that implements
        // WebViewProviderBoundaryInterface, so callers get a typed interface.
        return InvocationProxies.createProxy(
                WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Takes the oldest pending launch record, so results are matched to launches in first-in,
        // first-out order. When no launch is pending, a warning is logged and the result is
        // dropped.
        d0_2 launchedInfo = (d0_2) fragmentManager.C.pollFirst();
        String str = "FragmentManager";
        if (launchedInfo == null) {
            Log.w(str, "No Activities were started for result for " + this);
            return;
        }
        String who = launchedInfo.l;
        int requestCode = launchedInfo.m;
        // The fragment is looked up by the who string stored at launch, and it gets the request
        // code recorded then, not one from the result.
        Fragment fragment = fragmentManager.c_2.g(who);
        if (fragment == null) {
            Log.w(str, "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.s(requestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    public final void f(Object obj) {
        androidx.lifecycle.q_2 owner = (androidx.lifecycle.q_2) obj;
        l_2 dialogFragment = (l_2) this.target;
        // Throws only when a lifecycle owner is delivered and the target's h0 flag is set; a null
        // owner or an unset flag does nothing.
        if (owner != null && dialogFragment.h0) {
            dialogFragment.getClass();
            throw new IllegalStateException(
                    "Fragment " + dialogFragment
                            + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
    }

    @Override
    public final io.sentry.protocol.i_2 g() {
        ((io.sentry.util.a_2) this.target).a().close();
        return null;
    }

    @Override
    public final Object get() {
        // Returns the package name of the provided context. On null, m_2.t is called with the
        // provider message, and null is returned if that call returns.
        String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        androidx.fragment.app.m_2.t("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return InvocationProxies.createProxy(
                StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    public void enforceGrantUriPermissions(p0_2 contentProvider) {
        ((l0_2) this.target).getClass();
        // The check runs only on API 26 to 28 inclusive; for example, on SDK 29 the method returns
        // at once.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 26 || sdkInt > 28) {
            return;
        }
        String callingPackage = contentProvider.getCallingPackage();
        String packageName = contentProvider.getContext().getPackageName();
        // A null calling package is rejected too, so only the provider's own package may grant Uri
        // permissions.
        if (callingPackage == null || !callingPackage.equals(packageName)) {
            throw new SecurityException("Provider does not allow for granting of Uri permissions");
        }
    }

    @Override
    public final void onLocationResult(Object obj) {
        LocationCallbackRequest locationCallbackRequest = (LocationCallbackRequest) obj;
        LocationResult locationResult = (LocationResult) this.target;
        TaskCompletionSource resultSource = locationCallbackRequest.resultSource;
        List list = locationResult.l;
        // Takes the last element of the result list, or null when the list is empty. trySetResult
        // leaves an already completed task unchanged.
        Location location = list.isEmpty() ? null : (Location) list.get(list.size() - 1);
        resultSource.trySetResult(location);
        try {
            // Lets the compiler accept the RemoteException handler below.
            if (false) {
                throw (RemoteException) null;
            }
            // After the first result is delivered, another request is made through the same client
            // with a new TaskCompletionSource that nothing here observes. A RemoteException from
            // it is ignored.
            LocationClient locationClient = locationCallbackRequest.client;
            Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
            locationClient.requestUpdates(
                    new LocationCallbackWrapper(locationCallbackRequest, "GetCurrentLocation"), false,
                    new TaskCompletionSource());
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public final Object collectSuspend(FlowCollector flowCollector, Continuation continuation) {
        // The collector is wrapped in AdjustEnvironment(1, ...) before it is handed to the
        // target's j.
        Object result = ((io.sentry.internal.debugmeta.c) this.target)
                .j(new AdjustEnvironment(1, flowCollector), continuation);
        // Returns the suspension marker unchanged so the coroutine machinery suspends the caller;
        // any other result means the collection finished, and that is reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Null elements are skipped. Frames
     * under io.sentry. are dropped unless includeSentryFrames is set, but the samples and mobile
     * subpackages are always kept. Frames are taken from the start of the array, stopping at 100,
     * and the list is then reversed. Example: for 150 elements, the first 100 are kept and
     * returned in reverse order.
     */
    public final ArrayList buildStackFrames(StackTraceElement[] stackTraceElementArr, boolean includeSentryFrames) {
        if (stackTraceElementArr == null || stackTraceElementArr.length <= 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            if (stackTraceElement != null) {
                String className = stackTraceElement.getClassName();
                if (includeSentryFrames || !className.startsWith("io.sentry.")
                        || className.startsWith("io.sentry.samples.")
                        || className.startsWith("io.sentry.mobile.")) {
                    SentryStackFrame sentryStackFrame = new SentryStackFrame();
                    SentryOptions sentryOptions = (SentryOptions) this.target;
                    // Null here means neither list decided the frame.
                    sentryStackFrame.v = isInApp(className, sentryOptions.getInAppIncludes(),
                            sentryOptions.getInAppExcludes());
                    sentryStackFrame.q = className;
                    sentryStackFrame.p = stackTraceElement.getMethodName();
                    sentryStackFrame.o = stackTraceElement.getFileName();
                    // Negative line numbers leave r unset rather than storing the negative value.
                    if (stackTraceElement.getLineNumber() >= 0) {
                        sentryStackFrame.r = stackTraceElement.getLineNumber();
                    }
                    sentryStackFrame.x = stackTraceElement.isNativeMethod();
                    arrayList.add(sentryStackFrame);
                    if (arrayList.size() >= 100) {
                        break;
                    }
                }
            }
        }
        Collections.reverse(arrayList);
        return arrayList;
    }

    @Override
    public final a4_2 l(a1_2 scopes, SentryOptions sentryOptions) {
        Validation.requireNonNull(scopes, "Scopes are required");
        Validation.requireNonNull(sentryOptions, "SentryOptions is required");
        // The cache path comes from the target's m options. If it is null or rejected by b4_2.e,
        // an error is logged and null is returned, so callers must handle a missing sender.
        String cacheDirPath = ((o_2) this.target).m.getCacheDirPath();
        if (cacheDirPath == null || !b4_2.e(cacheDirPath, sentryOptions.getLogger())) {
            sentryOptions.getLogger().e(SentryLevel.ERROR, "No cache dir path is defined in options.");
            return null;
        }
        // The sender takes its flush timeout and queue limit from the options, and the returned
        // a4_2 uses the same logger and cache path.
        EnvelopeSender sender = new EnvelopeSender(scopes, sentryOptions.getSerializer(), sentryOptions.getLogger(),
                sentryOptions.getFlushTimeoutMillis(), sentryOptions.getMaxQueueSize());
        ILogger logger = sentryOptions.getLogger();
        return new a4_2(logger, cacheDirPath, sender, new File(cacheDirPath));
    }

    @Override
    public void diagnoseProfileIsCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void reportResult(int i, Object obj) {
        String resultName;
        // Codes without a name here, such as 9 or 12, are logged with an empty string.
        switch (i) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
                break;
        }
        // Codes 6, 7 and 8 are logged at error level with obj cast to Throwable, so for them obj
        // must be a Throwable or null. Example: 7 logs "RESULT_IO_EXCEPTION" with that throwable.
        // All other codes are logged at debug level.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", resultName);
        } else {
            Log.e("ProfileInstaller", resultName, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Only valid when target is a PendingTask, as built for type 5. The callback is dispatched
     * on the main executor.
     */
    public void registerCallback(CompletionListener callback) {
        // The dispatcher gets both this and the callback, and it runs when the pending task
        // succeeds.
        WebBridgeDispatcher dispatcher = new WebBridgeDispatcher(5, this, callback);
        ((PendingTask) this.target).addOnSuccessListener(MainExecutor.MAIN, dispatcher);
    }

    public void logByLevel(int level, String message, List args, boolean primary, boolean fallback) {
        ServiceComponent component = (EventLogger) this.target;
        // Level 1 picks the default writer, level 2 the extended writers, level 4 the detailed
        // writer, and level 5 the event writers. Any other level, such as 3 or 6, picks the basic
        // writer. For levels 2 and 5, primary wins over fallback: primary gives the with-params
        // writer, otherwise fallback gives the with-flag writer, and neither gives the no-params
        // writer.
        int index = level - 1;
        LevelWriter writer;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        LogWriters logWriters = component.service.logWriters;
                        // Every branch makes sure the log writers are initialized before it reads
                        // a writer field from them.
                        MeasurementService.ensureInitialized(logWriters);
                        writer = logWriters.basic;
                    } else if (primary) {
                        LogWriters logWriters = component.service.logWriters;
                        MeasurementService.ensureInitialized(logWriters);
                        writer = logWriters.eventWithParams;
                    } else if (!fallback) {
                        LogWriters logWriters = component.service.logWriters;
                        MeasurementService.ensureInitialized(logWriters);
                        writer = logWriters.eventNoParams;
                    } else {
                        LogWriters logWriters = component.service.logWriters;
                        MeasurementService.ensureInitialized(logWriters);
                        writer = logWriters.eventWithFlag;
                    }
                } else {
                    LogWriters logWriters = component.service.logWriters;
                    MeasurementService.ensureInitialized(logWriters);
                    writer = logWriters.detailed;
                }
            } else if (primary) {
                LogWriters logWriters = component.service.logWriters;
                MeasurementService.ensureInitialized(logWriters);
                writer = logWriters.extendedWithParams;
            } else if (!fallback) {
                LogWriters logWriters = component.service.logWriters;
                MeasurementService.ensureInitialized(logWriters);
                writer = logWriters.extendedNoParams;
            } else {
                LogWriters logWriters = component.service.logWriters;
                MeasurementService.ensureInitialized(logWriters);
                writer = logWriters.extendedWithFlag;
            }
        } else {
            LogWriters logWriters = component.service.logWriters;
            MeasurementService.ensureInitialized(logWriters);
            writer = logWriters.defaultWriter;
        }
        // One to three args pick the matching overload. Zero or more than three log only the
        // message and drop the args. The overloads order their arguments differently. Example:
        // level 5, primary false, fallback true and two args calls
        // eventWithFlag.logWithTwoArgs(a0, a1, message).
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.logMessage(message);
                    return;
                }
                writer.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            writer.logWithTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        writer.logWithArg(args.get(0), message);
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        switch (this.type) {
            // Type 24 logs an "_err" event with origin "auto" when the first argument is empty.
            // Otherwise it calls m_2.q with the unexpected-call message.
            case 24: {
                boolean isEmpty = TextUtils.isEmpty(str);
                AnalyticsClient analyticsClient = (AnalyticsClient) this.target;
                if (isEmpty) {
                    analyticsClient.logEvent("auto", "_err", bundle);
                } else {
                    analyticsClient.getClass();
                    androidx.fragment.app.m_2.q("Unexpected call on client side");
                }
                return;
            }
            default: {
                boolean isEmpty = TextUtils.isEmpty(str);
                MeasurementHost host = (MeasurementHost) this.target;
                // An empty app id logs str2 as a warning argument, and only when a service is
                // attached; otherwise the event is dropped without a log. A known app id hands all
                // three arguments to the host executor, so logging runs off the calling thread.
                if (isEmpty) {
                    MeasurementService service = host.service;
                    if (service != null) {
                        LogWriters logWriters = service.logWriters;
                        MeasurementService.ensureInitialized(logWriters);
                        logWriters.extendedWithFlag.logWithArg(str2, "AppId not known when logging event");
                    }
                } else {
                    host.getExecutor().execute(new s0_2(this, str, str2, bundle, 10));
                }
                return;
            }
        }
    }

    public final void recordDeepLink(String path, Bundle bundle) {
        MeasurementService service = (MeasurementService) this.target;
        SessionTracker sessionTracker = service.sessionTracker;
        PendingOperation pendingOperation = service.pending;
        MeasurementService.ensureInitialized(sessionTracker);
        // The session tracker is refreshed on every call, before the enabled check.
        sessionTracker.refresh();
        // The link is built and stored only when isEnabled returns false.
        if (!service.isEnabled()) {
            String deepLink;
            if (bundle.isEmpty()) {
                deepLink = null;
            } else {
                // The path gets every bundle key as a query parameter. Example: path "/promo" with
                // key id set to "7" gives "/promo?id=7". An empty bundle gives no link, so nothing
                // is stored.
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                Iterator keys = bundle.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                deepLink = builder.build().toString();
            }
            if (!TextUtils.isEmpty(deepLink)) {
                // The link is stored and the timer is stamped with the current time; shouldUpload
                // and hasTimestamp later read that timer.
                MeasurementService.ensureReady(pendingOperation);
                pendingOperation.deepLink.set(deepLink);
                r_2 timer = pendingOperation.timer;
                service.clock.getClass();
                timer.b(System.currentTimeMillis());
            }
        }
    }

    /**
     * True only if a timestamp exists and more than the configured interval has passed since it
     * was recorded. Example: timer 1000, now 5000 and interval 3000 gives 4000 > 3000, so true.
     * Exactly equal to the interval gives false.
     */
    public final boolean shouldUpload() {
        if (hasTimestamp()) {
            MeasurementService service = (MeasurementService) this.target;
            service.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            PendingOperation pendingOperation = service.pending;
            MeasurementService.ensureReady(pendingOperation);
            return currentTimeMillis - pendingOperation.timer.a() > service.config
                    .getLong(null, ConfigKeys.UPLOAD_INTERVAL_KEY);
        }
        return false;
    }

    public final boolean hasTimestamp() {
        // Only a positive timer value counts as recorded; zero means no deep link has been
        // stamped.
        PendingOperation pendingOperation = ((MeasurementService) this.target).pending;
        MeasurementService.ensureReady(pendingOperation);
        return pendingOperation.timer.a() > 0L;
    }

    @Override
    public io.sentry.featureflags.b_2 clone_2() {
        return new MultiAdapter(10);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast check nothing, so the original throwable is thrown as it
        // is. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
