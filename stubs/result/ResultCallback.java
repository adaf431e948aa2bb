// Stand-in for androidx.activity.result.ActivityResultCallback under another name.
package result;

public interface ResultCallback extends app.activityresult.ActivityResultListener {
}
