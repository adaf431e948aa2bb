// Stand-in for androidx.credentials.exceptions ClearCredentialException (minified name).
package errors;

public class ClearError extends Exception {
    public ClearError(String message) {
        super(message);
    }
}
