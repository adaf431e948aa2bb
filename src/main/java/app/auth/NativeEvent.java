/*
 * A named event with a JSON payload. It is stamped with wall-clock time when built and serialized
 * into a type/event envelope.
 */
package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeEvent {
    public final JSONObject data;
    public final String name;
    public final long timestamp;

    public NativeEvent(String str, JSONObject jSONObject) {
        this.name = str;
        this.data = jSONObject;
        // The timestamp is fixed at construction. Two events with the same name and data, built at
        // different milliseconds, are therefore unequal.
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Produces {type: event, event: {name, data, timestamp}}. JSONObject.put with a null data
     * value leaves the data key out.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("type", "event");
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("name", this.name);
        jSONObject2.put("data", this.data);
        jSONObject2.put("timestamp", this.timestamp);
        jSONObject.put("event", jSONObject2);
        return jSONObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeEvent)) {
            return false;
        }
        NativeEvent nativeEvent = (NativeEvent) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, nativeEvent.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.data, nativeEvent.data) && this.timestamp == nativeEvent.timestamp;
    }

    @Override
    public int hashCode() {
        // name and data are dereferenced here, although equals tolerates nulls in both.
        return Long.hashCode(this.timestamp) + ((this.data.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "NativeEvent(name=" + this.name + ", data=" + this.data + ", timestamp=" + this.timestamp + ')';
    }
}
