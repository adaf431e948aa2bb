// Stand-in for kotlin.Unit (minified name): a = INSTANCE.
package m5;

public final class h_2 {
    public static final Unit a = Unit.INSTANCE;
}
