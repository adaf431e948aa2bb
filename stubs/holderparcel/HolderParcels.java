// Stand-in for the Play services parcel writer (minified name; the field is read only to load the class).
package holderparcel;

public final class HolderParcels {
    public static final int tag = 0;
}
