// Stand-in for androidx.credentials.exceptions GetCredentialUnsupportedException (minified name).
package g0;

public final class h_2 extends Exception {
}
