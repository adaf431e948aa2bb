// Stand-in for androidx.credentials.exceptions CreateCredentialException (minified name).
package errors;

public class CreationError extends Exception {
    public CreationError(String message) {
        super(message);
    }
}
