// Stand-in for a Play services parcel writer (minified name; the field is read only to load the class).
package app.parcel;

public final class ParcelHelper {
    public static final int MARKER = 0;
}
