// Stand-in for androidx.credentials.exceptions GetCredentialUnknownException (minified name).
package errors;

public class CredentialError extends Exception {
    public CredentialError(String message, int kind) {
        super(message);
    }
}
