/*
 * Receives Firebase Cloud Messaging pushes and takes a title and body from a notification block, a
 * custom data push or an event code, then passes them to showNotification. showNotification checks
 * the permission, the app setting and both channels, and builds a launcher Intent carrying the
 * filtered data. It posts the notification tagged with the hashed message id. A receipt file, read
 * and rewritten under the static lock, drops a push whose id was shown less than a day ago.
 */
package com.alnevan.bridge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.shyx.baji8.R;

import kotlin.text.StringsKt;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import q.h_2;

import app.auth.PushNotificationContent;
import app.auth.LinkUtils;
import app.auth.NotificationChannels;
import app.auth.TimestampComparator;
import app.auth.AppConfigUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each incoming push into at most one notification on the alnevan_messages_high channel.
 * Receipts keyed by hashed message id suppress repeats of the same push within a day.
 */
public class AlneVanMessagingService extends FirebaseMessagingService {

    /**
     * Shared by every instance in the process, so two pushes never interleave the read, the
     * duplicate check and the rewrite of the receipt file.
     */
    public static final Object lock = new Object();

    @Override
    public final void onDeletedMessages() {
        Log.w("AlneVanFCM", "messages_deleted_by_fcm refresh_message_center_required");
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Set<String> set = LinkUtils.reservedKeys;
        BaseBundle bundle = message.bundle;
        // google.message_id is tried before message_id; a random UUID is used when both are
        // missing.
        String id = bundle.getString("google.message_id");
        if (id == null) {
            id = bundle.getString("message_id");
        }
        if (id == null) {
            id = UUID.randomUUID().toString();
            id.getClass();
        }
        // Only this hash is logged and used as notification tag and receipt key.
        String hid = LinkUtils.hashKey(id);
        boolean hasNotif = message.getNotification() != null;
        int size = message.getData().size();
        StringBuilder sb = new StringBuilder("received id=");
        sb.append(hid);
        sb.append(" dataCount=");
        sb.append(size);
        sb.append(" notification=");
        sb.append(hasNotif);
        Log.i("AlneVanFCM", sb.toString());
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        String notificationTitle = notification != null ? notification.getTitle() : null;
        notification = message.getNotification();
        String notificationBody = notification != null ? notification.getBody() : null;
        String title = getString(R.string.alnevan_push_title);
        title.getClass();
        String body = getString(R.string.alnevan_push_body);
        body.getClass();
        boolean supported = false;
        // A blank title keeps the resource title and a missing body becomes empty, so a block with
        // title "Hi" and no body shows "Hi" over an empty line.
        if ((notificationTitle != null && !StringsKt.isBlank(notificationTitle)) || (notificationBody != null && !StringsKt.isBlank(notificationBody))) {
            if (notificationTitle != null) {
                String trimmedTitle = StringsKt.isBlank(notificationTitle) ? null : notificationTitle;
                if (trimmedTitle != null) {
                    title = trimmedTitle;
                }
            }

            body = notificationBody != null ? notificationBody : "";
            supported = true;
        } else if (Intrinsics.areEqual(data.get("push_type"), "custom")) {
            String customTitle = data.get("title");
            String trimmedTitle = customTitle != null ? (StringsKt.isBlank(customTitle) ? null : customTitle) : null;

            String customBody = data.get("body");
            String trimmedBody = customBody != null ? (StringsKt.isBlank(customBody) ? null : customBody) : null;

            // With only one of title and body present, supported stays false and the push is
            // skipped below.
            if (trimmedTitle != null && trimmedBody != null) {
                title = trimmedTitle;
                body = trimmedBody;
                supported = true;
            }
        } else {
            // Event pushes are shown with the default title and body.
            String eventCode = data.get("event_code");
            if (eventCode != null && !StringsKt.isBlank(eventCode)) {
                supported = true;
            }
        }

        PushNotificationContent content = null;
        if (supported) {
            Set<Map.Entry<String, String>> entrySet = data.entrySet();
            Map<String, String> publicPayload = new LinkedHashMap<>();
            for (Map.Entry<String, String> item : entrySet) {
                String key = item.getKey();
                String value = item.getValue();
                // Only reserved keys with values of at most 256 characters are copied; a
                // 300-character value is dropped.
                if (LinkUtils.reservedKeys.contains(key) && value.length() <= 256) {
                    publicPayload.put(item.getKey(), item.getValue());
                }
            }

            LinkedHashMap<String, String> clickData = new LinkedHashMap<>(publicPayload);
            // link_path is always set, overwriting any copied one: custom pushes pass their own
            // link_path to LinkUtils.safeLink, others pass null.
            clickData.put("link_path", LinkUtils.safeLink(Intrinsics.areEqual(data.get("push_type"), "custom") ? data.get("link_path") : null));
            // A 5000-character body keeps its first 4096 characters; titles stop at 256.
            content = new PushNotificationContent(StringsKt.take(title, 256), StringsKt.take(body, 4096), clickData);
        }

        if (content == null) {
            Log.w("AlneVanFCM", "skipped id=" + hid + " reason=unsupported_or_incomplete_payload");
            return;
        }

        try {
            // The id is fetched again only to learn whether the push carried one; a freshly
            // generated UUID cannot repeat, so dedupe is off for it.
            String messageId = message.bundle.getString("google.message_id");
            if (messageId == null) {
                messageId = message.bundle.getString("message_id");
            }
            showNotification(hid, messageId != null, content);
        } catch (Exception e) {
            // Failures are logged by exception type only and do not leave onMessageReceived.
            Log.e("AlneVanFCM", "display_failed id=" + hid + " error=" + e.getClass().getSimpleName());
        }
    }

    @Override
    public final void onNewToken(String token) {
        token.getClass();
        // Only a hash and the length of the token reach the log.
        String tokenFingerprint = LinkUtils.hashKey(token);
        Log.i("AlneVanFCM", "token_refreshed fingerprint=" + tokenFingerprint + " length=" + token.length());
    }

    public final void showNotification(String id, boolean dedupe, PushNotificationContent content) {
        NotificationManager nm = getSystemService(NotificationManager.class);
        // From Android 13 on, POST_NOTIFICATIONS must be granted; on every version the app-level
        // switch must be on.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) && nm.areNotificationsEnabled()) {
            AppConfigUtils.createDefaultPushChannel(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel defaultChannel = NotificationChannels.findDefaultChannel(nm);
                // Importance 0 is IMPORTANCE_NONE, a channel the user turned off. Before Android O
                // only the creation calls run.
                if (defaultChannel != null && defaultChannel.getImportance() == 0) {
                    Log.w("AlneVanFCM", "skipped id=" + id + " reason=channel_disabled");
                    return;
                }
            }
            AppConfigUtils.createHighPushChannel(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel highChannel = NotificationChannels.findHighChannel(nm);
                if (highChannel != null && highChannel.getImportance() == 0) {
                    Log.w("AlneVanFCM", "skipped id=" + id + " reason=channel_disabled channel=alnevan_messages_high");
                    return;
                }
            }

            // Without a launcher activity a tap has nothing to open, so the push is dropped.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent == null) {
                Log.w("AlneVanFCM", "skipped id=" + id + " reason=no_launcher_activity");
                return;
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // PendingIntents match by Intent.filterEquals, which compares data but not extras;
            // with request code 0 and FLAG_UPDATE_CURRENT, a shared URI would let a later push
            // replace an earlier notification's extras.
            intent.setData(new Uri.Builder().scheme("alnevan-notification").authority(getPackageName()).appendPath(id).build());
            for (Map.Entry<String, String> entry : content.clickData.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            // Put after the payload extras, so a payload key of this name cannot replace the id.
            intent.putExtra("alnevan_notification_id", id);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            h_2 builder = new h_2(this, "alnevan_messages_high");
            builder.s.icon = R.drawable.alnevan_ic_notification;

            builder.e = h_2.b(content.title);
            builder.f = h_2.b(content.body);

            q.g_2 style = new q.g_2();
            style.m = h_2.b(content.body);
            builder.e(style);

            builder.j = 1;
            builder.p = 0;

            builder.c(16, true);
            builder.c(8, true);

            builder.g = pendingIntent;
            Notification notification = builder.a();
            notification.getClass();

            synchronized (lock) {
                SharedPreferences prefs = getSharedPreferences("alnevan_push_receipts", 0);
                long now = System.currentTimeMillis();
                // A missing receipt reads as 0, which the check below treats as never shown.
                long displayedAt = prefs.getLong(id, 0);
                boolean isDuplicate = false;
                if (dedupe && displayedAt > 0) {
                    long elapsed = now - displayedAt;
                    // 86400000 ms is 24 hours: a receipt from 1 hour ago gives elapsed 3600000 and
                    // counts as a duplicate, one from 25 hours ago does not, and one dated after
                    // now does not.
                    if (0 <= elapsed && elapsed < 86400000) {
                        isDuplicate = true;
                    }
                }

                if (isDuplicate) {
                    Log.i("AlneVanFCM", "skipped id=" + id + " reason=duplicate");
                    return;
                } else {
                    // A later post with the same tag replaces this notification instead of adding
                    // another.
                    nm.notify(id, 0, notification);

                    if (dedupe) {
                        Map<String, ?> all = prefs.getAll();
                        Set<? extends Map.Entry<String, ?>> entrySet = all.entrySet();
                        List<Pair> entries = new ArrayList<>();
                        for (Map.Entry<String, ?> entry : entrySet) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            // Non-Long entries are not kept when the file is rewritten.
                            Number num = value instanceof Long ? (Long) value : null;
                            Pair pair = num != null ? new Pair(key, Long.valueOf(num.longValue())) : null;
                            if (pair != null) {
                                entries.add(pair);
                            }
                        }

                        List<Pair> recent = new ArrayList<>();
                        for (Pair entry : entries) {
                            // Receipts 24 hours old or more, or dated in the future, are
                            // discarded.
                            long elapsed = now - ((Number) entry.getSecond()).longValue();
                            if (0 <= elapsed && elapsed < 86400000) {
                                recent.add(entry);
                            }
                        }

                        // Receipts from the last day are kept, at most 63 of them besides this one.
                        Comparator comparator = new TimestampComparator();
                        List sorted;
                        if (recent.size() <= 1) {
                            sorted = CollectionsKt.toList(recent);
                        } else {
                            Object[] array = recent.toArray(new Object[0]);
                            if (array.length > 1) {
                                Arrays.sort(array, comparator);
                            }
                            sorted = Arrays.asList(array);
                        }
                        // The first 63 in TimestampComparator order survive.
                        List<Pair> sortedReceipts = CollectionsKt.take(sorted, 63);
                        // Clearing first and rewriting drops every stale entry in one apply.
                        SharedPreferences.Editor editor = prefs.edit().clear();
                        for (Pair entry : sortedReceipts) {
                            editor.putLong((String) entry.getFirst(), ((Number) entry.getSecond()).longValue());
                        }
                        // Written last, so this push's receipt always holds the current time and
                        // the file has at most 64 entries.
                        editor.putLong(id, now);
                        editor.apply();
                    }
                }
            }

            Log.i("AlneVanFCM", "displayed id=" + id + " channel=alnevan_messages_high");
            return;
        }
        // Reached when the permission is missing or the app's notifications are off.
        Log.w("AlneVanFCM", "skipped id=" + id + " reason=notifications_disabled");
    }
}
