/*
 * Runs one of many small jobs chosen by kind, casting target and payload to the types that kind
 * expects, so a wrong pairing fails with ClassCastException only when run is called. Some kinds
 * forward a response, error, typeface or result to a callback, some feed values into providers,
 * and two wrap thread setup and callable execution. The image, location and advertising-id kinds
 * do their work and then post a follow-up onto bridge.mainHandler: a ResultPoster, or a new
 * MultiTask of kind 15 or of a kind with no case, which runs the default branch. Any Throwable
 * raised by a case leaves run unchanged through rethrowUnchecked.
 */
package app.tasks2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.ranges.RangesKt;
import response.OperationResponse;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import errors.CreationError;
import errors.RequestError;

import app.requests.RequestHolder;

import widget.TypefaceTarget;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import future.AbstractSettableFuture;

import org.json.JSONObject;

import components.OptionalValueProvider;
import components.SetProvider;

import concurrent.CallableFuture;
import concurrent.ThreadSettings;

import holder.FutureHolder;

import inject.ValueProvider;

import playservices.ServicesUnavailableException;

import result.FailureResult;
import result.ResultUtils;

import streams.StreamUtils;

import app.auth.AppConfigUtils;
import app.auth.CredentialManagerBridge;
import app.auth.FetchTask;
import app.auth.GpsAdidCallback;
import app.auth.GpsAdidResult;
import app.auth.Reachability;
import app.auth.RemoteConfigFetcher;
import app.auth.ResultPoster;
import app.auth.SystemBridge;
import app.auth.SystemResult;
import app.auth.WebDomainGuardResult;

import kotlin.jvm.functions.Function1;

public final class MultiTask implements Runnable {
    /**
     * Selects the switch branch in run; values with no case of their own, such as the 17 posted by
     * kind 14, run the default branch.
     */
    public final int kind;

    /**
     * Paired with payload and cast in run to the type the chosen kind expects; nothing is checked
     * at construction.
     */
    public final Object target;

    public final Object payload;

    /**
     * Parameters come as kind, then target, then payload, unlike DeliverTask, which takes its kind
     * last.
     */
    public MultiTask(int arg, Object owner, Object arg1) {
        this.kind = arg;
        this.target = owner;
        this.payload = arg1;
    }

    @Override
    public final void run() {
        // The try spans every case, so any Throwable, checked or not, reaches rethrowUnchecked
        // below.
        try {
            switch (this.kind) {
                case 0: {
                    Dispatcher dispatcher = (Dispatcher) this.target;
                    OperationResponse response = (OperationResponse) this.payload;
                    // Kinds 0, 1 and 2 differ only in the payload's cast, which fixes the static
                    // type handed to the dispatcher's callback.
                    dispatcher.getCallback().onResult(response);
                    return;
                }
                case 1: {
                    Dispatcher dispatcher = (Dispatcher) this.target;
                    RequestError error = (RequestError) this.payload;
                    dispatcher.getCallback().onError(error);
                    return;
                }
                case 2: {
                    Dispatcher dispatcher = (Dispatcher) this.target;
                    CreationError error = (CreationError) this.payload;
                    dispatcher.getCallback().onError(error);
                    return;
                }
                case 3: {
                    OptionalValueProvider provider = (OptionalValueProvider) this.target;
                    ValueProvider value = (ValueProvider) this.payload;
                    // Only a call made while delegate still equals NOT_SET stores the value; any
                    // later call takes the else branch instead.
                    if (provider.delegate == OptionalValueProvider.NOT_SET) {
                        OptionalValueProvider.Handler handler;
                        // Taking the handler out and setting delegate happen together under the
                        // provider's lock, and the handler is cleared so it is not kept once a
                        // value exists.
                        synchronized (provider) {
                            handler = provider.handler;
                            provider.handler = null;
                            provider.delegate = value;
                        }
                        // The handler registered while the value was missing gets it, outside the lock.
                        handler.handle(value);
                    } else {
                        androidx.fragment.app.m_2.q("provide() can be called only once.");
                    }
                    return;
                }
                case 4: {
                    SetProvider provider = (SetProvider) this.target;
                    ValueProvider value = (ValueProvider) this.payload;
                    synchronized (provider) {
                        // A null values set means the set has not been built yet, so the provider
                        // is queued; otherwise get() is called now and its result added, all under
                        // the provider's lock.
                        if (provider.values == null) {
                            provider.providers.add(value);
                        } else {
                            provider.values.add(value.get());
                        }
                    }
                    return;
                }
                case 5: {
                    ThreadSettings settings = (ThreadSettings) this.target;
                    Runnable task = (Runnable) this.payload;
                    // Priority and StrictMode policy are applied to the thread that executes this
                    // task, before task.run, so the task runs under them; a null policy leaves the
                    // thread's current policy as it was.
                    android.os.Process.setThreadPriority(settings.priority);
                    StrictMode.ThreadPolicy policy = settings.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    task.run();
                    return;
                }
                case 6: {
                    Callable callable = (Callable) this.target;
                    // A return value completes the future normally and an Exception completes it
                    // exceptionally; an Error skips this inner catch and escapes through the outer
                    // one instead.
                    AbstractSettableFuture future = (CallableFuture) ((FutureHolder) this.payload).future;
                    try {
                        future.set(callable.call());
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
                // Kinds 7, 8, 9, 11 and 16 only cast and forward the payload to the target in a
                // single call.
                case 7:
                    ((TypefaceTarget) this.target).applyTypeface((Typeface) this.payload);
                    return;
                case 8: {
                    ((Function1) this.target).invoke((WebDomainGuardResult) this.payload);
                    return;
                }
                case 9: {
                    ((FetchTask) this.target).invoke((Reachability) this.payload);
                    return;
                }
                case 10: {
                    CredentialManagerBridge bridge = (CredentialManagerBridge) this.target;
                    RequestHolder call = (RequestHolder) this.payload;
                    // A timed-out request is finished as a failure with code login_timeout and no
                    // message.
                    bridge.finishRequest(call, new SystemResult(false, null, "login_timeout", null, 2));
                    return;
                }
                case 11: {
                    RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.target;
                    fetcher.publish(this.payload);
                    return;
                }
                case 12: {
                    SystemBridge bridge = (SystemBridge) this.target;
                    Uri uri = (Uri) this.payload;
                    // Both limits are read from the bridge once, before any decoding starts.
                    ContentResolver resolver = bridge.activity.getContentResolver();
                    int maxDimension = bridge.maxDimension;
                    int jpegQuality = bridge.jpegQuality;
                    SystemResult reply;
                    done: {
                        Object outcome;
                        try {
                            // The limits are passed through RangesKt.coerceIn with bounds of 320 to
                            // 2048 pixels for the size and 40 to 90 for JPEG quality.
                            int maxSide = RangesKt.coerceIn(maxDimension, 320, 2048);
                            int quality = RangesKt.coerceIn(jpegQuality, 40, 90);
                            // First pass reads only the image bounds.
                            BitmapFactory.Options bounds = new BitmapFactory.Options();
                            bounds.inJustDecodeBounds = true;
                            // A null stream means the URI could not be opened, and the job ends
                            // with not_found.
                            InputStream stream = resolver.openInputStream(uri);
                            if (stream == null) {
                                reply = new SystemResult(false, null, "not_found", "Unable to open selected image", 2);
                                break done;
                            }
                            try {
                                BitmapFactory.decodeStream(stream, null, bounds);
                            } catch (Throwable e) {
                                // On a decode failure the stream is closed with the original error
                                // attached, then that error is rethrown to the catch further down,
                                // which turns it into an internal_error reply.
                                StreamUtils.closeWithCause(stream, e);
                                throw e;
                            }
                            stream.close();
                            // Non-positive bounds mean BitmapFactory did not recognise the data as
                            // an image.
                            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                                reply = new SystemResult(false, null, "invalid_payload",
                                        "Selected file is not a decodable image", 2);
                                break done;
                            }
                            // Double the sample size until the decoded image is at most twice the target size.
                            int sampleSize;
                            // With maxSide 1600 and a 6000 by 4000 image, sample 1 gives 6000,
                            // which exceeds 3200, so it doubles to 2; that gives 3000 and the loop
                            // stops.
                            for (sampleSize = 1; Math.max(bounds.outWidth / sampleSize, bounds.outHeight / sampleSize)
                                    > maxSide * 2; sampleSize *= 2) {}
                            // The stream is opened a second time because the bounds pass has
                            // already consumed and closed the first one.
                            InputStream stream1 = resolver.openInputStream(uri);
                            if (stream1 == null) {
                                reply = new SystemResult(false, null, "invalid_payload",
                                        "Selected image could not be decoded", 2);
                                break done;
                            }
                            Bitmap decoded;
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = sampleSize;
                                decoded = BitmapFactory.decodeStream(stream1, null, options);
                            } catch (Throwable e) {
                                StreamUtils.closeWithCause(stream1, e);
                                throw e;
                            }
                            stream1.close();
                            if (decoded == null) {
                                reply = new SystemResult(false, null, "invalid_payload",
                                        "Selected image could not be decoded", 2);
                                break done;
                            }
                            // Rotation comes before scaling, so the width and height used for
                            // scale are those of the upright image.
                            Bitmap rotated = AppConfigUtils.rotateBitmapByExif(resolver, uri, decoded);
                            // scale is capped at 1, so images already within maxSide are never
                            // enlarged; continuing the example, a 3000 by 2000 bitmap gives 1600 /
                            // 3000 ≈ 0.533, width 1600 and a height that rounds from 1066.7 to
                            // 1067.
                            float scale = (float) maxSide / Math.max(rotated.getWidth(), rotated.getHeight());
                            if (scale > 1.0F) {
                                scale = 1.0F;
                            }
                            Bitmap scaled;
                            if (scale < 1.0F) {
                                float scaledWidth = rotated.getWidth() * scale;
                                if (Float.isNaN(scaledWidth)) {
                                    throw new IllegalArgumentException("Cannot round NaN value.");
                                }
                                int width = Math.round(scaledWidth);
                                // Each side is kept at least 1 pixel, since a very thin image
                                // could otherwise round to 0.
                                if (width < 1) {
                                    width = 1;
                                }
                                float scaledHeight = rotated.getHeight() * scale;
                                if (Float.isNaN(scaledHeight)) {
                                    throw new IllegalArgumentException("Cannot round NaN value.");
                                }
                                int height = Math.round(scaledHeight);
                                scaled = Bitmap.createScaledBitmap(rotated, width, height < 1 ? 1 : height, true);
                            } else {
                                // When no scaling is needed, scaled refers to the same bitmap
                                // object as rotated.
                                scaled = rotated;
                            }
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            scaled.compress(Bitmap.CompressFormat.JPEG, quality, output);
                            byte[] jpeg = output.toByteArray();
                            // 3145728 bytes is 3 MiB; Base64 turns every 3 bytes into 4
                            // characters, so a JPEG of that size becomes 4194304 characters, the
                            // same figure as the check on the full URL below; the bitmaps are
                            // recycled before this early exit.
                            if (jpeg.length > 3145728) {
                                AppConfigUtils.recycleBitmaps(decoded, rotated, scaled);
                                reply = new SystemResult(false, null, "result_too_large",
                                        "Compressed image exceeds the 4 MB Data URL limit", 2);
                                break done;
                            }
                            // Flag 2 is Base64.NO_WRAP, so the encoded text carries no line breaks
                            // inside the data URL.
                            String dataUrl = "data:image/jpeg;base64," + Base64.encodeToString(jpeg, 2);
                            byte[] dataUrlBytes = dataUrl.getBytes(Charsets.UTF_8);
                            // The whole URL, prefix included, must fit in 4 MiB (4194304 bytes)
                            // when encoded in Charsets.UTF_8.
                            if (dataUrlBytes.length > 4194304) {
                                AppConfigUtils.recycleBitmaps(decoded, rotated, scaled);
                                reply = new SystemResult(false, null, "result_too_large",
                                        "Compressed image exceeds the 4 MB Data URL limit", 2);
                                break done;
                            }
                            // The JSON reports the final scaled size and the raw JPEG length, not
                            // the length of the Base64 text.
                            JSONObject object = new JSONObject();
                            object.put("dataUrl", dataUrl);
                            object.put("mimeType", "image/jpeg");
                            object.put("width", scaled.getWidth());
                            object.put("height", scaled.getHeight());
                            object.put("bytes", jpeg.length);
                            outcome = new SystemResult(true, object, null, null, 12);
                            // The bitmaps are recycled only after the JSON has read the scaled
                            // dimensions from them.
                            AppConfigUtils.recycleBitmaps(decoded, rotated, scaled);
                        } catch (Throwable e) {
                            // Any Throwable from the decode, Bitmap or JSON steps inside the try
                            // is wrapped here instead of leaving the case.
                            outcome = new FailureResult(e);
                        }
                        // When outcome carries an exception it is replaced by an internal_error
                        // result holding that exception's message, which may itself be null.
                        Throwable failure = ResultUtils.exceptionOf(outcome);
                        if (failure != null) {
                            String message = failure.getMessage();
                            outcome = new SystemResult(false, null, "internal_error", message, 2);
                        }
                        reply = (SystemResult) outcome;
                    }
                    // The early breaks and the normal path all reach this post, which hands the
                    // reply to ResultPoster on the bridge's main handler.
                    bridge.mainHandler.post(new ResultPoster(bridge, reply, 0));
                    return;
                }
                case 13: {
                    SystemBridge bridge = (SystemBridge) this.target;
                    Location location = (Location) this.payload;
                    // city stays empty unless the address gives a locality or, failing that, a
                    // sub-admin area.
                    String city = "";
                    JSONObject object = new JSONObject();
                    object.put("latitude", location.getLatitude());
                    object.put("longitude", location.getLongitude());
                    object.put("accuracy", location.getAccuracy());
                    object.put("timestamp", location.getTime());
                    // The coordinates are put before the lookup, so if geocoding throws, the empty
                    // catch below drops the error and the JSON still carries them.
                    try {
                        // At most one address is requested, and only the first entry of a
                        // non-empty list is used.
                        List<Address> fromLocation = new Geocoder(bridge.activity, Locale.getDefault())
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        Address address = null;
                        if (fromLocation != null && !fromLocation.isEmpty()) {
                            address = fromLocation.get(0);
                        }
                        // Address fields are added only when an address was found, and each null
                        // field becomes an empty string.
                        if (address != null) {
                            String countryCode = address.getCountryCode();
                            object.put("countryCode", countryCode == null ? "" : countryCode);
                            String countryName = address.getCountryName();
                            object.put("country", countryName == null ? "" : countryName);
                            String adminArea = address.getAdminArea();
                            object.put("region", adminArea == null ? "" : adminArea);
                            String locality = address.getLocality();
                            if (locality == null) {
                                String subAdminArea = address.getSubAdminArea();
                                if (subAdminArea != null) {
                                    city = subAdminArea;
                                }
                            } else {
                                city = locality;
                            }
                            object.put("city", city);
                        }
                    } catch (Throwable ignored) {
                    }
                    // The finished JSON goes to a kind 15 task on the main handler, which reports
                    // it as a successful location operation.
                    bridge.mainHandler.post(new MultiTask(15, bridge, object));
                    return;
                }
                case 14: {
                    SystemBridge bridge = (SystemBridge) this.target;
                    GpsAdidCallback callback = (GpsAdidCallback) this.payload;
                    GpsAdidResult adidResult;
                    // The id is trimmed, and whenever it is judged not available it is reported as
                    // an empty string rather than null.
                    try {
                        AdvertisingIdClient.Info info =
                                AdvertisingIdClient.getAdvertisingIdInfo(bridge.activity.getApplicationContext());
                        String id = info.getId();
                        boolean limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
                        String trimmed = StringsKt.trim(id == null ? "" : id).toString();
                        // An all-zero id means the user opted out.
                        boolean available = !limitAdTrackingEnabled && trimmed.length() > 0
                                && !trimmed.equals("00000000-0000-0000-0000-000000000000");
                        if (!available) {
                            trimmed = null;
                        }
                        adidResult = new GpsAdidResult(trimmed == null ? "" : trimmed, available,
                                limitAdTrackingEnabled, null, null, 24);
                    } catch (ServicesUnavailableException e) {
                        // A ServicesUnavailableException and a LinkageError share
                        // play_services_unavailable, while any other Exception gets
                        // gps_adid_unavailable; Errors other than LinkageError escape through the
                        // outer catch.
                        adidResult = new GpsAdidResult(null, false, false, "play_services_unavailable", e.getMessage(), 7);
                    } catch (LinkageError e) {
                        adidResult = new GpsAdidResult(null, false, false, "play_services_unavailable", e.getMessage(), 7);
                    } catch (Exception e) {
                        adidResult = new GpsAdidResult(null, false, false, "gps_adid_unavailable", e.getMessage(), 7);
                    }
                    // Kind 17 has no case of its own, so the posted task runs the default branch,
                    // which invokes the callback with this result.
                    bridge.mainHandler.post(new MultiTask(17, callback, adidResult));
                    return;
                }
                case 15: {
                    SystemBridge bridge = (SystemBridge) this.target;
                    JSONObject object = (JSONObject) this.payload;
                    // Success is reported under the key location, carrying the JSON that kind 13
                    // built.
                    bridge.finishOperation("location", new SystemResult(true, object, null, null, 12));
                    return;
                }
                case 16: {
                    ((Function1) this.target).invoke((SystemResult) this.payload);
                    return;
                }
                default: {
                    ((GpsAdidCallback) this.target).invoke((GpsAdidResult) this.payload);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw keyword here only ends the
            // branch, while the original Throwable propagates unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at runtime, so the throwable leaves with its
        // own type rather than wrapped.
        throw (T) thrown;
    }
}
