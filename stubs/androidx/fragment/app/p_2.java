// Stand-in for kotlin.NoWhenBranchMatchedException (minified name).
package androidx.fragment.app;

public class p_2 extends RuntimeException {
    public p_2() {
    }
}
