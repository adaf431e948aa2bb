// Stand-in for Play measurement's flag constants (zzbh); the upload interval flag (minified name).
package app.config;

public final class ConfigKeys {
    public static final ConfigFlag UPLOAD_INTERVAL_KEY = ConfigFlag.uploadInterval;
}
