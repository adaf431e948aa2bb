// Stand-in for firebase-common FirebaseOptions (minified name; l4.h_2 is its other name).
package apps;

public final class AppConfig extends l4.h_2 {
    public AppConfig(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String other, String projectId) {
        super(applicationId, apiKey, databaseUrl, gaTrackingId, gcmSenderId, storageBucket, other, projectId);
    }
}
