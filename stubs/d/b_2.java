// Stand-in for androidx.activity.result.ActivityResultCallback (other minified name of app.activityresult.b_2).
package d;

public interface b_2 extends app.activityresult.b_2 {
}
