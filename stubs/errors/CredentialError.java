// Stand-in for androidx.credentials.exceptions GetCredentialUnknownException (minified name); kind as the caller
// passes it.
package errors;

public class CredentialError extends Exception {
    public CredentialError(String message, int kind) {
        super(message);
    }
}
