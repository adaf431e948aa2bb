// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (renamed): a function reference bound to its receiver.
package y5;

public abstract class FunctionRef implements core.CallbackBase {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int options) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "function " + this.name;
    }
}
