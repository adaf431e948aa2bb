// Stand-in for a completion handle (Play TaskCompletionSource / CallbackToFutureAdapter.Completer role):
// setResult = complete with a value, setError = complete with an exception.
package completion;

public interface Completer {
    void setResult(Object result);

    void setError(Exception error);
}
