// Stand-in for a Play measurement attribution trigger record (minified name).
package analytics;

public final class Trigger {
}
