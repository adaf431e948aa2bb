// Stand-in for firebase-messaging FirebaseMessagingService. onStartCommand hands the intent on as the app expects:
// a messaging.IntentWork (the intent and its completion) that androidx.lifecycle.DeferredAction kind 4 releases
// when handling takes too long, queued on the service's TaskQueue by DeferredAction kind 5 and handled there by
// app.telemetry.DispatchTask kind 1; the service stops itself once the work is complete. No FCM connection exists
// here: the host delivers pushes and new tokens through the static deliver/deliverNewToken entries, which hand the
// intent on the same way and wait until it has been handled.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.DeferredAction;

import app.telemetry.DispatchTask;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import messaging.IntentWork;
import messaging.MessagingTask;
import queue.TaskQueue;
import tasks.TaskCompletion;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private static final long TIMEOUT_SECONDS = 20;
    private static final TaskQueue QUEUE =
            new TaskQueue(Executors.newSingleThreadExecutor(daemon("Firebase-Messaging-Intent-Handle")));
    private static final ScheduledExecutorService TIMEOUTS =
            Executors.newSingleThreadScheduledExecutor(daemon("Firebase-Messaging-Timeout"));

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public final void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        String type = intent.getStringExtra("message_type");
        // A gcm message goes straight to onMessageReceived here, whereas the library first drops a
        // message id it has recently seen. For a notification message while the app is in the
        // background, the library also shows the notification itself.
        if (type == null || "gcm".equals(type)) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            onMessageReceived(new RemoteMessage(extras));
        } else if ("deleted_messages".equals(type)) {
            onDeletedMessages();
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
        handOn(intent).completion.task.addListener(task -> stopSelfResult(startId));
        return START_REDELIVER_INTENT;
    }

    // The first of the handling and the timeout completes the work.
    private IntentWork handOn(Intent intent) {
        IntentWork work = new IntentWork(intent);
        ScheduledFuture<?> timeout = TIMEOUTS.schedule(new DeferredAction(4, work), TIMEOUT_SECONDS, TimeUnit.SECONDS);
        work.completion.task.addListener(task -> timeout.cancel(false));
        TaskCompletion handled = work.completion::trySetResult;
        new DeferredAction(5, new MessagingTask(QUEUE) {
            @Override
            public void run() {
                new DispatchTask(FirebaseMessagingService.this, intent, handled, 1).run();
            }
        }).run();
        return work;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here, whereas the library's service returns a binder through which in-process
        // callers hand it intents.
        return null;
    }

    /**
     * Host side: delivers one push to the app's messaging service (the context itself when it is one, otherwise the
     * service the manifest declares for MESSAGING_EVENT) and waits until it has been handled. title/body, when not
     * both null, make the notification part; data keys become the message data.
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
        Log.i("FirebaseMessaging", "deliver message_id=" + messageId + " data=" + (data != null ? new java.util.TreeSet<>(data.keySet()) : "[]")
                + " notification=" + (title != null || body != null));
        handle(context, intent);
    }

    /** Host side: makes token the install's FCM token and hands it to the service's onNewToken. */
    public static void deliverNewToken(Context context, String token) {
        FirebaseMessaging.storeToken(context, token);
        Log.i("FirebaseMessaging", "new token delivered, length=" + token.length());
        handle(context, new Intent(ACTION_NEW_TOKEN).putExtra("token", token));
    }

    // The timeout bounds the wait.
    private static void handle(Context context, Intent intent) {
        CountDownLatch done = new CountDownLatch(1);
        service(context).handOn(intent).completion.task.addListener(task -> done.countDown());
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
