package app.activityresult;

/**
 * Two mutable fields with no constructor, so both start null.
 */
public final class PickVisualMediaRequest {

    public e.d_2 a;

    public e.a_2 b;
}
