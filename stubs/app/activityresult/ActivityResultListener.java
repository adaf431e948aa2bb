// Stand-in for androidx.activity.result.ActivityResultCallback under its other name (onActivityResult).
package app.activityresult;

public interface ActivityResultListener extends b_2 {
    void onActivityResult(Object result);

    @Override
    default void d(Object result) {
        onActivityResult(result);
    }
}
