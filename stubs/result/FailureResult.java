// Stand-in for kotlin.Result.Failure (renamed; one class with m5.d_2).
package result;

public class FailureResult extends m5.d_2 {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
