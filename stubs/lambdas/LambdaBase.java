// Stand-in for kotlin.jvm.internal.Lambda (renamed): a function object that knows its arity.
package lambdas;

public abstract class LambdaBase implements core.CallbackBase {
    public LambdaBase(int arity) {
    }
}
