// Stand-in for androidx.core.content.FileProvider.SimplePathStrategy (minified name): a = authority,
// b = root name -> canonical directory; c = getFileForUri.
package r;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class a_2 {
    public final String a;
    public final HashMap b = new HashMap();

    public a_2(String authority) {
        this.a = authority;
    }

    public final File c(Uri uri) {
        String path = uri.getEncodedPath();
        int splitIndex = path.indexOf('/', 1);
        if (splitIndex < 0) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        String tag = Uri.decode(path.substring(1, splitIndex));
        path = Uri.decode(path.substring(splitIndex + 1));
        File root = (File) b.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file = new File(root, path);
        try {
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        String rootPath = androidx.core.content.FileProvider.a(root.getPath());
        // A URI that names the root directory itself is refused here, where FileProvider's check
        // also accepts a path equal to the root.
        if (!androidx.core.content.FileProvider.a(file.getPath()).startsWith(rootPath + '/')) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }
}
