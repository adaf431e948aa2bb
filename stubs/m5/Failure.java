// Stand-in for kotlin.Result.Failure (renamed; one class with m5.d_2).
package m5;

public class Failure extends m5.d_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
