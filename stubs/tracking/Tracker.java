// Stand-in for the Play measurement clock component (DefaultClock) (minified name).
package tracking;

public final class Tracker {
}
