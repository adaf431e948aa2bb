// Stand-in for a Play services listener handle (minified name; only passed through).
package handles;

public final class Handle {
}
