// Stand-in for firebase-messaging RemoteMessage (minified name): l = the message bundle, c() = data, d() = notification.
package h5;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class v {
    public final Bundle l;
    private Map<String, String> data;

    public v(Bundle bundle) {
        this.l = bundle;
    }

    // The bundle's string entries minus the keys the transport reserves.
    public Map<String, String> c() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : l.keySet()) {
                Object value = l.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public i_2 d() {
        String title = l.getString("gcm.n.title", l.getString("gcm.notification.title"));
        String body = l.getString("gcm.n.body", l.getString("gcm.notification.body"));
        if (title == null && body == null && !l.containsKey("gcm.n.e") && !l.containsKey("gcm.notification.e")) {
            return null;
        }
        return new i_2(title, body);
    }
}
