// Stand-in for firebase-common FirebaseOptions (minified name; apps.AppConfig is its other name). e = gcmSenderId.
package l4;

public class h_2 {
    public final String a;
    public final String e;

    public h_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String other, String projectId) {
        this.a = applicationId;
        this.e = gcmSenderId;
    }
}
