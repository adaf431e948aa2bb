// Stand-in for kotlin.jvm.internal.Lambda (renamed): a function object that knows its arity.
package lambdas;

public abstract class LambdaBase implements core.CallbackBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
