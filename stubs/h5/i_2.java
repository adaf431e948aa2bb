// Stand-in for firebase-messaging RemoteMessage.Notification (minified name; a = title, b = body).
package h5;

public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String title, String body) {
        this.a = title;
        this.b = body;
    }
}
