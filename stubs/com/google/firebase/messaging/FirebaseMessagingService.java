// Stand-in for firebase-messaging FirebaseMessagingService (minified members: b = handleIntent,
// c = onDeletedMessages, d = onMessageReceived, e = onNewToken). No FCM connection exists here: the host delivers
// pushes and new tokens through the static deliver/deliverNewToken entries.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void c() {
    }

    public void d(h5.v message) {
    }

    public void e(String token) {
    }

    public final void b(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            e(intent.getStringExtra("token"));
            return;
        }
        String type = intent.getStringExtra("message_type");
        if (type == null || "gcm".equals(type)) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            d(new h5.v(extras));
        } else if ("deleted_messages".equals(type)) {
            c();
        } else {
            Log.w("FirebaseMessaging", "Received message with unknown type: " + type);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    b(intent);
                } finally {
                    stopSelfResult(startId);
                }
            }
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Host side: delivers one push to the app's messaging service (the context itself when it is one, otherwise the
     * service the manifest declares for MESSAGING_EVENT) on the calling thread. title/body, when not both null, make
     * the notification part; data keys become the message data.
     */
    public static void deliver(Context context, Bundle data, String title, String body, String messageId) {
        Intent intent = new Intent(ACTION_RECEIVE);
        Bundle extras = new Bundle();
        if (data != null) {
            extras.putAll(data);
        }
        if (messageId != null) {
            extras.putString("google.message_id", messageId);
        }
        if (title != null) {
            extras.putString("gcm.n.title", title);
        }
        if (body != null) {
            extras.putString("gcm.n.body", body);
        }
        extras.putString("message_type", "gcm");
        intent.putExtras(extras);
        Log.i("FirebaseMessaging", "deliver message_id=" + messageId + " data=" + (data != null ? data.keySet() : "[]")
                + " notification=" + (title != null || body != null));
        service(context).b(intent);
    }

    /** Host side: makes token the install's FCM token and hands it to the service's onNewToken. */
    public static void deliverNewToken(Context context, String token) {
        FirebaseMessaging.storeToken(context, token);
        Log.i("FirebaseMessaging", "new token delivered, length=" + token.length());
        service(context).b(new Intent(ACTION_NEW_TOKEN).putExtra("token", token));
    }

    static FirebaseMessagingService service(Context context) {
        if (context instanceof FirebaseMessagingService) {
            return (FirebaseMessagingService) context;
        }
        Intent query = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(query, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("No service handles " + ACTION_MESSAGING_EVENT);
        }
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(found.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
            service.attachBaseContext(context.getApplicationContext());
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + found.get(0).serviceInfo.name, e);
        }
    }
}
