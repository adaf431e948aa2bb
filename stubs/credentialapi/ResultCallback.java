// Stand-in for androidx.credentials CredentialManagerCallback under its other minified name (see f0.d_2).
package credentialapi;

public interface ResultCallback extends f0.d_2 {
}
