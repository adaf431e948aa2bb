// Stand-in for ActivityResultContracts.PickVisualMedia.ImageOnly (minified name; a = the instance).
package e;

public final class c implements d_2 {
    public static final c a = new c();

    private c() {
    }
}
