// Stand-in for googleid GetGoogleIdOption (minified name): a = server (web) client id.
package e4;

public final class a_2 {
    public final String a;

    public a_2(String serverClientId) {
        this.a = serverClientId;
    }
}
