// Stand-in for firebase-common FirebaseOptions (minified name; apps.AppConfig is its other name). e = gcmSenderId.
package l4;

public class h_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;

    public h_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String other, String projectId) {
        this.a = applicationId;
        this.b = apiKey;
        this.c = databaseUrl;
        this.d = gaTrackingId;
        this.e = gcmSenderId;
        this.f = storageBucket;
        this.g = other;
        this.h = projectId;
    }
}
