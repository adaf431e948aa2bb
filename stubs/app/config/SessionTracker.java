// Stand-in for Play measurement's session component (minified name).
package app.config;

public final class SessionTracker {
    public long lastRefreshMillis;

    public void refresh() {
        lastRefreshMillis = System.currentTimeMillis();
    }
}
