// Stand-in for the auth-blockstore parcel writer (minified name; the field is read only to load the class).
package restoreparcel;

public final class RestoreParcels {
    public static final int tag = 0;
}
