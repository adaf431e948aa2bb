// Stand-in for the Adjust SDK ActivityHandler (minified statics U = third-party sharing, g = init with a config);
// no SDK runs here, so they are recorded like the Adjust calls.
package com.adjust.sdk;

public final class ActivityHandler {
    public static void U(AdjustThirdPartySharing sharing, ActivityHandler handler) {
        Adjust.record("thirdPartySharing");
    }

    public static void g(ActivityHandler handler, AdjustConfig config) {
        Adjust.record("activityHandler init appToken=" + config.appToken);
    }
}
