// Stand-in for a Play services API handle type (minified name).
package app.handle;

public final class ApiHandle {
}
