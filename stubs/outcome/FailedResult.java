// Stand-in for kotlin.Result.Failure (renamed; one class with m5.ResultFailure).
package outcome;

public class FailedResult extends m5.ResultFailure {
    public FailedResult(Throwable exception) {
        super(exception);
    }
}
