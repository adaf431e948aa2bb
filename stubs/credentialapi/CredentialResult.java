// Stand-in for an androidx.credentials.playservices controller result (minified name; no member is called).
package credentialapi;

public class CredentialResult {
}
