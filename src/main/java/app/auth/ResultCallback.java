/*
 * An activity-result listener whose index picks which SystemBridge request it completes. Index 0
 * saves image bytes to a chosen Uri, 1 handles the notification permission prompt, 2 the location
 * permission prompt, 3 an image pick, and any other index a camera capture. Successful results
 * hand work to the bridge's executor or go on to fetch the location. Cancellations and denials
 * finish the named operation with a failure SystemResult straight away.
 */
package app.auth;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public final class ResultCallback implements app.activityresult.ActivityResultListener {
    public final int index;
    public final SystemBridge host;

    public ResultCallback(SystemBridge systemBridge, int i) {
        this.index = i;
        this.host = systemBridge;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            case 0: {
                Uri uri = (Uri) obj;
                SystemBridge host = this.host;
                // The pending bytes are taken and cleared before the check, so they never outlive
                // this result, even when it is a cancellation.
                byte[] pendingBytes = host.pendingSaveBytes;
                host.pendingSaveBytes = null;
                // Both a Uri and pending bytes are required; if either is missing, the save is
                // reported as cancelled.
                if (uri != null && pendingBytes != null) {
                    host.executor.execute(new app.telemetry.DispatchTask(host, uri, pendingBytes, 4));
                } else {
                    host.finishOperation("save_image", new SystemResult(false, null, "cancelled", "Image save was cancelled", 2));
                }
                return;
            }
            case 1: {
                boolean granted = (Boolean) obj;
                SystemBridge host = this.host;
                SystemResult result;
                if (granted) {
                    // On a grant, the reply carries the current notification status rather than
                    // just a flag.
                    JSONObject status = host.getNotificationStatus();
                    result = new SystemResult(true, status, null, null, 12);
                } else {
                    // While a rationale may still be shown, the denial is permission_denied;
                    // otherwise it is reported as permission_blocked.
                    String error = host.activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                            ? "permission_denied" : "permission_blocked";
                    result = new SystemResult(false, null, error, "Notification permission was denied", 2);
                }
                host.finishOperation("notification_permission", result);
                app.messenger.TaggedHolder channel = host.subscriptions;
                // appResumed is sent only when the page declared itself prompt-ready and is
                // subscribed to events.
                if (host.promptState.first && channel.isConnected()) {
                    channel.logEvent("appResumed", host.getNotificationStatus());
                }
                return;
            }
            case 2: {
                Map map = (Map) obj;
                Object fine = map.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean granted = Boolean.TRUE;
                // A grant of either fine or coarse location is enough. A missing key counts as not
                // granted, because only Boolean.TRUE matches.
                boolean fineGranted = kotlin.jvm.internal.Intrinsics.areEqual(fine, granted);
                SystemBridge host = this.host;
                if (!fineGranted && !kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), granted)) {
                    // The rationale check looks only at the coarse permission.
                    String error = host.activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                            ? "permission_denied" : "permission_blocked";
                    host.finishOperation("location", new SystemResult(false, null, error, "Location permission was denied", 2));
                } else {
                    // With a grant, the bridge goes on to fetch the location instead of replying
                    // here.
                    host.requestLocation();
                }
                return;
            }
            case 3: {
                Uri uri = (Uri) obj;
                SystemBridge host = this.host;
                if (uri == null) {
                    host.finishOperation("image", new SystemResult(false, null, "cancelled", "No image selected", 2));
                } else {
                    // The picked image goes to the executor with the same task arguments the
                    // camera branch uses.
                    host.executor.execute(new app.tasks2.MultiTask(12, host, uri));
                }
                return;
            }
            default: {
                boolean captured = (Boolean) obj;
                SystemBridge host = this.host;
                Uri cameraUri = host.cameraOutputUri;
                // A true capture result without a cameraOutputUri is still reported as cancelled.
                if (captured && cameraUri != null) {
                    host.executor.execute(new app.tasks2.MultiTask(12, host, cameraUri));
                } else {
                    host.finishOperation("image", new SystemResult(false, null, "cancelled", "Camera capture was cancelled", 2));
                }
                return;
            }
        }
    }
}
