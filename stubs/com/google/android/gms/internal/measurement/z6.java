// Stand-in for the Play measurement client behind FirebaseAnalytics (zzdf): runs its tasks, keeps the collection switch and the logged events (minified name).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class z6 {
    // null until the app sets it: collection then follows the default (on).
    public volatile Boolean collectionEnabled;
    public final List<Object[]> events = new ArrayList<>();

    public z6(Context context) {
    }

    // Tasks run in order on the caller's thread.
    public void a(Runnable task) {
        task.run();
    }

    public boolean isCollectionEnabled() {
        return !Boolean.FALSE.equals(collectionEnabled);
    }

    // Records the event when collection is on; dropped otherwise.
    public synchronized void logEvent(String name, Bundle params) {
        if (!isCollectionEnabled()) {
            Log.d("FA", "Event not logged, collection disabled: " + name);
            return;
        }
        events.add(new Object[] {name, params == null ? new Bundle() : new Bundle(params)});
        Log.i("FA", "Logging event: " + name + " " + params);
    }
}
