// Stand-in for kotlin.Result.Failure (renamed; one class with m5.d_2).
package m5;

public class ResultFailure extends m5.d_2 {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
