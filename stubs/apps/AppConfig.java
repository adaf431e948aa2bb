// Stand-in for firebase-common FirebaseOptions (minified name).
package apps;

public final class AppConfig {
    public final String applicationId;
    public final String gcmSenderId;

    public AppConfig(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String other, String projectId) {
        // Only two arguments are kept; FirebaseOptions keeps all.
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }
}
