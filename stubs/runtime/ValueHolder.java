// Stand-in for kotlin.jvm.internal.Ref.ObjectRef as the androidx.credentials.playservices lambdas use it (minified name).
package runtime;

public final class ValueHolder {
    public Object value;
}
