/*
 * A value object for one analytics event: an id, a name and a parameter map, compared by all
 * three.
 */
package app.auth;

import java.util.LinkedHashMap;

public final class AnalyticsEvent {
    public final String eventId;
    public final String eventName;
    public final LinkedHashMap params;

    public AnalyticsEvent(String str, String str2, LinkedHashMap linkedHashMap) {
        this.eventId = str;
        this.eventName = str2;
        this.params = linkedHashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsEvent)) {
            return false;
        }
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) obj;
        // This instance's fields are dereferenced, so a null eventId, eventName or params on the
        // receiver throws a NullPointerException.
        return this.eventId.equals(analyticsEvent.eventId) && this.eventName.equals(analyticsEvent.eventName) && this.params.equals(analyticsEvent.params);
    }

    @Override
    public int hashCode() {
        // The hash is built from all three fields, so events that are equal under equals get equal
        // hashes.
        return this.params.hashCode() + h1.a_2.f(this.eventId.hashCode() * 31, this.eventName, 31);
    }

    @Override
    public String toString() {
        return "AnalyticsEvent(eventId=" + this.eventId + ", eventName=" + this.eventName + ", params=" + this.params + ')';
    }
}
