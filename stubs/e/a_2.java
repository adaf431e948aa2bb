// Stand-in for ActivityResultContracts.PickVisualMedia.DefaultTab (minified name; a = PhotosTab).
package e;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
