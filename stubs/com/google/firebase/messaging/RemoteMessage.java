// Stand-in for firebase-messaging RemoteMessage, with its Notification (title and body).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    // The bundle's string entries minus the keys the transport reserves.
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public Notification getNotification() {
        String title = bundle.getString("gcm.n.title", bundle.getString("gcm.notification.title"));
        String body = bundle.getString("gcm.n.body", bundle.getString("gcm.notification.body"));
        if (title == null && body == null && !bundle.containsKey("gcm.n.e") && !bundle.containsKey("gcm.notification.e")) {
            return null;
        }
        return new Notification(title, body);
    }

    /**
     * Only title and body here; the library's Notification also carries icon, sound, channel id,
     * image URL and more.
     */
    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
