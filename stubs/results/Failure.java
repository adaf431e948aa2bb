// Stand-in for kotlin.Result.Failure (renamed; one class with m5.d_2).
package results;

public class Failure extends m5.d_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
