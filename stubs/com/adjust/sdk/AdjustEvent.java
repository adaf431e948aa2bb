// Stand-in for the Adjust SDK AdjustEvent (v5).
package com.adjust.sdk;

public final class AdjustEvent {
    public final String eventToken;
    public String deduplicationId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setDeduplicationId(String deduplicationId) {
        this.deduplicationId = deduplicationId;
    }
}
