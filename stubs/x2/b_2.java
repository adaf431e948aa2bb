// Stand-in for Play services Api.ApiOptions.NoOptions (minified name; k = NO_OPTIONS).
package x2;

public final class b_2 implements api.ApiOptions {
    public static final b_2 k = new b_2();
}
