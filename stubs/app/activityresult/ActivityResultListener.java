// Stand-in for androidx.activity.result.ActivityResultCallback (onActivityResult).
package app.activityresult;

public interface ActivityResultListener {
    void onActivityResult(Object result);
}
