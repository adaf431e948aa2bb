// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (renamed): a function reference bound to its receiver.
package y5;

public abstract class FunctionRef implements kotlin.Function {
    public final Object receiver;
    public final String name;

    /**
     * Drops arity, owner, signature, flags; Kotlin's keeps them.
     */
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int options) {
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public String toString() {
        return "function " + this.name;
    }
}
