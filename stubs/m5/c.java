// Stand-in for kotlin.Pair (minified name; its callers read the components as l and m, m5.Pair's as first and second).
package m5;

public final class c extends Pair {
    public final Object l;
    public final Object m;

    public c(Object first, Object second) {
        super(first, second);
        this.l = first;
        this.m = second;
    }
}
