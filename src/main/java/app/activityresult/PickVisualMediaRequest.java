/*
 * A plain holder whose fields are assigned after construction, before the picker is launched.
 */
package app.activityresult;

/**
 * The image picker request: its media type and default tab, two mutable fields with no
 * constructor, so both start null.
 */
public final class PickVisualMediaRequest {

    public e.d_2 mediaType;

    public e.a_2 defaultTab;
}
