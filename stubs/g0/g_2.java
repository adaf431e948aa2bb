// Stand-in for androidx.credentials.exceptions GetCredentialProviderConfigurationException (minified name).
package g0;

public final class g_2 extends Exception {
    public g_2(String message) {
        super(message);
    }
}
