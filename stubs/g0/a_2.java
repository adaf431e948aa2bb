// Stand-in for androidx.credentials.exceptions ClearCredentialProviderConfigurationException (minified name).
package g0;

public final class a_2 extends Exception {
}
