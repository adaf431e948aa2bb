// Stand-in for Play services GoogleApi.Settings (minified name; c = DEFAULT_SETTINGS).
package x2;

public final class g_2 {
    public static final g_2 c = new g_2();
}
