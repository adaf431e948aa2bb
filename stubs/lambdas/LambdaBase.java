// Stand-in for kotlin.jvm.internal.Lambda (renamed): a function object (its arity is read by nothing here).
package lambdas;

public abstract class LambdaBase implements kotlin.Function {
    public LambdaBase(int arity) {
    }
}
