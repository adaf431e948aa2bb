// Stand-in for androidx.credentials.exceptions CreateCredentialException (minified name).
package errors;

public class CreationError extends Exception {
}
