// Stand-in for kotlin.Result.Failure (minified name): the failed outcome of runCatching, carrying its exception.
// The other names of Result.Failure (m5.Failure, core.Failure, result.ErrorResult, ...) extend this class.
package m5;

public class d_2 {
    public final Throwable exception;

    public d_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && kotlin.jvm.internal.Intrinsics.areEqual(this.exception, ((d_2) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
