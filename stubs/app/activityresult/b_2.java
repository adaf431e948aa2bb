// Stand-in for androidx.activity.result.ActivityResultCallback (minified name): d = onActivityResult.
package app.activityresult;

public interface b_2 {
    void d(Object result);
}
