// Stand-in for androidx.activity.result.PickVisualMediaRequest (other minified name of
// app.activityresult.h_2): a = media type, b = default tab.
package d;

public final class h_2 {
    public e.d_2 a;
    public e.a_2 b;
}
