// Stand-in for a holder lambda of a Sentry performance tracker (tracker = the held object).
package futures;

public final class TrackerHolder {
    public Object tracker;
}
