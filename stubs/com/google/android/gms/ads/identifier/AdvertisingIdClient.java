// Stand-in for play-services-ads-identifier AdvertisingIdClient: Play services availability from the host; the id
// is this install's, made once at run time and kept in preferences (as is the limit-ad-tracking flag, off unless
// the host sets it).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import availability.AvailabilityChecker;
import playservices.ServicesUnavailableException;

public final class AdvertisingIdClient {
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    /**
     * This stub accepts calls on the main thread, unlike the library, which throws
     * IllegalStateException there.
     */
    public static Info getAdvertisingIdInfo(Context context) throws ServicesUnavailableException {
        int status = AvailabilityChecker.INSTANCE.getStatus(context, 0);
        if (status != 0) {
            Log.i("AdvertisingIdClient", "Play services unavailable, status " + status);
            throw new ServicesUnavailableException(status);
        }
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.ads.identifier", Context.MODE_PRIVATE);
        String id;
        synchronized (AdvertisingIdClient.class) {
            id = prefs.getString("adid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("adid", id).apply();
            }
        }
        boolean limit = prefs.getBoolean("limit_ad_tracking", false);
        Log.i("AdvertisingIdClient", "advertising id asked, limitAdTracking=" + limit);
        return new Info(id, limit);
    }
}
