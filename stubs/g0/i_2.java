// Stand-in for androidx.credentials.exceptions NoCredentialException (minified name).
package g0;

public final class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
