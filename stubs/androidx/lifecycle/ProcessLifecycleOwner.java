// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: t = the instance, q = its registry,
// l = started count, m = resumed count, n = pause sent, o = stop sent.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements q_2 {
    public static final ProcessLifecycleOwner t = new ProcessLifecycleOwner();

    public int l;
    public int m;
    public boolean n = true;
    public boolean o = true;
    public final s q = new s(this);

    private ProcessLifecycleOwner() {
    }
}
