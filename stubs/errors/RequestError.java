// Stand-in for androidx.credentials.exceptions GetCredentialException (minified name).
package errors;

public class RequestError extends Exception {
}
