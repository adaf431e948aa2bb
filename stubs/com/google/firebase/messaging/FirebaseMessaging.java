// Stand-in for firebase-messaging FirebaseMessaging (minified members: a() = blockingGetToken, d = the
// installation-id guard, g = the init executor). The token is the install's: made once at run time and kept in
// preferences (a new one can come from FirebaseMessagingService.deliverNewToken).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Context context;
    public final InstallIdGuard d;
    public final Executor g = Executors.newSingleThreadExecutor();

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.d = new InstallIdGuard(context);
    }

    public static synchronized FirebaseMessaging getInstance(apps.AppHandle app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app.context);
        }
        return instance;
    }

    public String a() {
        String token;
        boolean made = false;
        synchronized (FirebaseMessaging.class) {
            token = prefs(context).getString("token", null);
            if (token == null) {
                byte[] bytes = new byte[48];
                new SecureRandom().nextBytes(bytes);
                token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                storeToken(context, token);
                made = true;
            }
        }
        Log.i("FirebaseMessaging", "token asked, length=" + token.length() + (made ? " (new)" : ""));
        if (made) {
            // The new token goes straight to onNewToken on the caller's thread, whereas the
            // library sends a NEW_TOKEN intent to the messaging service.
            FirebaseMessagingService.service(context).onNewToken(token);
        }
        return token;
    }

    static void storeToken(Context context, String token) {
        synchronized (FirebaseMessaging.class) {
            prefs(context).edit().putString("token", token).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    // The manifest's firebase_messaging_installation_id_enabled meta-data; h() = the token API is turned off.
    public static final class InstallIdGuard {
        private final Context context;

        InstallIdGuard(Context context) {
            this.context = context;
        }

        public boolean h() {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData != null && !info.metaData.getBoolean("firebase_messaging_installation_id_enabled", true);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
