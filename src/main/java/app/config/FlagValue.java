/*
 * Holds one labelled string value with a timestamp, an optional start and end window and a flagged
 * marker. It also carries a mutable sent marker that always starts false.
 */
package app.config;

public final class FlagValue {
    public final String label;
    public final String value;
    public final long timestamp;
    public boolean sent;
    public final boolean flagged;
    public final long startTime;
    public final long endTime;

    public FlagValue(long timestamp, long startTime, long endTime, String label, String value, boolean flagged) {
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
        sent = false;
        this.flagged = flagged;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Shorthand that sets startTime and endTime to zero and flagged to false.
     */
    public FlagValue(long timestamp, String label, String value) {
        this(timestamp, 0L, 0L, label, value, false);
    }
}
