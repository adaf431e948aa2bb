// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (minified name): l = who, m = request code.
package androidx.fragment.app;

public final class d0_2 {
    public String l;
    public int m;
}
