// Stand-in for io.sentry.util.FileUtils.deleteRecursively (renamed): deletes a file or a directory tree.
package files;

import java.io.File;

public final class FileHelper {
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
