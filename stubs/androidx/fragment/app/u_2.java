// Stand-in for androidx.fragment.app.FragmentController (minified name): q = the host's FragmentManager.
package androidx.fragment.app;

public final class u_2 {
    public final FragmentManager q = new FragmentManager();
}
