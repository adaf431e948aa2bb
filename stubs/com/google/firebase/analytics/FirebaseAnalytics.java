// Stand-in for firebase-analytics FirebaseAnalytics (a = the measurement client, which keeps the collection switch
// and the logged events; the host reads them through the static instance).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.z6;

public final class FirebaseAnalytics {
    public static volatile FirebaseAnalytics instance;

    public final z6 a;

    private FirebaseAnalytics(z6 client) {
        this.a = client;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(new z6(context.getApplicationContext()));
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.logEvent(name, params);
    }
}
