package com.example.fireadjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes reaching AlneVanMessagingService: shown once, skipped when incomplete, tap opens the page. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    PageHost page;

    @After
    public void close() {
        if (page != null) {
            page.close();
        }
    }

    private static Bundle custom(String title, String body, String linkPath) {
        Bundle data = new Bundle();
        data.putString("push_type", "custom");
        data.putString("title", title);
        if (body != null) {
            data.putString("body", body);
        }
        data.putString("link_path", linkPath);
        return data;
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void customPushIsShownOncePerMessageId() throws Exception {
        FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "m-0");
        assertEquals("no permission, nothing shown", 0, posted().size());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "m-1");
        FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "m-1");
        FirebaseMessagingService.deliver(app, custom("No body", null, "/offers"), null, null, "m-2");
        assertEquals(1, posted().size());
        Notification shown = posted().get(0);
        assertEquals("alnevan_messages_high", shown.getChannelId());
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Today only", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The other payload kinds: a notification block, and an event push with the default texts.
        FirebaseMessagingService.deliver(app, null, "Hello", "From the console", "m-4");
        Bundle event = new Bundle();
        event.putString("event_code", "deposit_ok");
        FirebaseMessagingService.deliver(app, event, null, null, "m-5");
        assertEquals(3, posted().size());
        // Without a server id nothing is deduplicated.
        FirebaseMessagingService.deliver(app, event, null, null, null);
        FirebaseMessagingService.deliver(app, event, null, null, null);
        assertEquals(5, posted().size());
        // A channel the user turned off shows nothing.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.deleteNotificationChannel("alnevan_messages_high");
        nm.createNotificationChannel(new NotificationChannel("alnevan_messages_high", "Messages", NotificationManager.IMPORTANCE_NONE));
        FirebaseMessagingService.deliver(app, event, null, null, "m-7");
        assertEquals(5, posted().size());
    }

    @Test
    public void atMost64ReceiptsAreKeptOldestDroppedFirst() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "old");
        Thread.sleep(5); // the receipts' clock: "old" is strictly the oldest
        for (int i = 1; i <= 63; i++) {
            FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "new-" + i);
        }
        nm.cancelAll();
        FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "old");
        assertEquals("64 receipts: still a duplicate", 0, posted().size());
        FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "new-64");
        nm.cancelAll();
        FirebaseMessagingService.deliver(app, custom("Sale", "Today only", "/offers"), null, null, "old");
        assertEquals("its receipt made way for the 64 newer", 1, posted().size());
    }

    @Test
    public void tapOnColdStartOpensTheStartOriginOnItsPath() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FirebaseMessagingService.deliver(app, custom("Order", "Shipped", "/orders/42"), null, null, "m-6");
        page = new PageHost(shadowOf(posted().get(0).contentIntent).getSavedIntent());
        page.waitFor(() -> page.loaded() != null, 10_000);
        assertEquals(PageHost.PRIMARY + "/orders/42", page.loaded());
    }

    @Test
    public void tapNavigatesRunningPageAndDeliversClick() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        page = new PageHost();
        Bundle data = custom("Order", "Shipped", "/orders/42");
        data.putString("internal_note", "not for the page");
        FirebaseMessagingService.deliver(app, data, null, null, "m-3");
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertFalse(tap.hasExtra("internal_note"));

        page.controller.newIntent(tap);
        page.idle();
        assertEquals(PageHost.PRIMARY + "/orders/42", page.loaded());
        // The new page subscribes and gets the click.
        page.data("system.subscribeEvents", "{}");
        List<JSONObject> clicks = page.events("notificationClicked");
        assertEquals(1, clicks.size());
        assertEquals("/orders/42", clicks.get(0).getString("link_path"));
        assertTrue(clicks.get(0).getBoolean("navigationHandled"));
    }
}
