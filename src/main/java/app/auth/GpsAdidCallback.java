/*
 * A callback that turns a native result into a SystemResult and passes it to a BridgeReplyHandler.
 * Index 0 handles an advertising-id lookup result; any other index handles a plain token string.
 * Anything thrown while building the JSON is rethrown without being wrapped.
 */
package app.auth;

import org.json.JSONObject;

public final class GpsAdidCallback implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final BridgeReplyHandler callback;

    public GpsAdidCallback(BridgeReplyHandler callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 0: {
                    GpsAdidResult adidResult = (GpsAdidResult) obj;
                    String error = adidResult.error;
                    SystemResult result;
                    // When the lookup reports an error, the reply is a failure that carries that
                    // error and its detail, and no id fields are sent.
                    if (error != null) {
                        result = new SystemResult(false, null, error, adidResult.detail, 2);
                    } else {
                        JSONObject json = new JSONObject();
                        json.put("gpsAdid", adidResult.gpsAdid);
                        json.put("available", adidResult.available);
                        json.put("limitAdTrackingEnabled", adidResult.limitAdTrackingEnabled);
                        result = new SystemResult(true, json, null, null, 12);
                    }
                    this.callback.invoke(result);
                    break;
                }
                default: {
                    // Any non-zero index expects a String argument; any other type throws a
                    // ClassCastException.
                    String token = (String) obj;
                    JSONObject json = new JSONObject().put("token", token);
                    SystemResult result = new SystemResult(true, json, null, null, 12);
                    this.callback.invoke(result);
                    break;
                }
            }
            // Returns Unit, as the Kotlin Function1 contract expects.
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // JSONException is checked, so the generic helper rethrows it past invoke's signature
            // without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
