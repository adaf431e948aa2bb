// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (minified name): a mutable holder shared with a lambda.
package y5;

public final class l_2 {
    public Object element;
}
