// Stand-in for Play measurement's per-app config reader (zzaf) (minified name).
package app.config;

public final class Settings {
    public long getLong(String appId, ValueSource flag) {
        return ((Number) flag.resolve()).longValue();
    }
}
