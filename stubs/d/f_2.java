// Stand-in for androidx.activity.result.ActivityResultLauncher (minified name): d0 = launch.
package d;

public abstract class f_2 {
    public abstract void d0(Object input);
}
