// Stand-in for an R8-merged class (minified name): v = Sentry HintUtils.getSentrySdkHint; as a superclass it is
// ActivityResultLauncher (d.f_2) for app.activityresult.RegistryLauncher.
package i3;

public abstract class g_2 extends d.f_2 {
    public g_2(int kind) {
    }

    // io.sentry.util.HintUtils.getSentrySdkHint: the SDK's own hint object kept in the Hint.
    public static Object v(io.sentry.h0_2 hint) {
        return hint.a.get(io.sentry.h0_2.SDK_HINT);
    }
}
