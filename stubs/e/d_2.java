// Stand-in for ActivityResultContracts.PickVisualMedia.VisualMediaType (minified name).
package e;

public interface d_2 {
}
