// Stand-in for androidx.fragment.app.DialogFragment (minified name): h0 = showsDialog.
package androidx.fragment.app;

public class l_2 extends Fragment {
    public boolean h0;
}
