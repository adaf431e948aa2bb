// Stand-in for play-services-location FusedLocationProviderClient (minified name). No Play services answer here:
// the call (getCurrentLocation, method key 2415) is answered from the host's LocationManager, with the newest last
// known fix of its providers (null when it has none).
package u3;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

public final class c extends x2.h_2 {
    // Api descriptor (TaggedHolder kind 5): the location client is answered here, so only its name is kept.
    public static final app.messenger.TaggedHolder l = new app.messenger.TaggedHolder("LocationServices.API", null, null);

    public c(Context context, Activity activity, app.messenger.TaggedHolder api, api.ApiOptions options, x2.g_2 settings) {
        super(context);
    }

    @Override
    public tasks.PendingTask b(int kind, f4.l_2 call) {
        tasks.TaskCompletionSource source = new tasks.TaskCompletionSource();
        try {
            LocationManager manager = context.getSystemService(LocationManager.class);
            Location newest = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            Log.i("FusedLocation", "method " + call.b + " answered with " + newest);
            source.trySetResult(newest);
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.task;
    }
}
