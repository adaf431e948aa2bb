// Stand-in for androidx.credentials.exceptions GetCredentialCancellationException (minified name).
package g0;

public final class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
