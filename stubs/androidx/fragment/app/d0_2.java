// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (minified name): l = who, m = request code.
package androidx.fragment.app;

public final class d0_2 {
    public final String l;
    public final int m;

    public d0_2(String who, int requestCode) {
        this.l = who;
        this.m = requestCode;
    }
}
