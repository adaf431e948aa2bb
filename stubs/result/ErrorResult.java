// Stand-in for kotlin.Result.Failure (renamed; one class with m5.d_2).
package result;

public class ErrorResult extends m5.d_2 {
    public ErrorResult(Throwable exception) {
        super(exception);
    }
}
