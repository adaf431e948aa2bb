// Stand-in for androidx.webkit AssetHelper (minified name): m = the context whose assets are served; static m(path)
// = guessMimeType.
package q1;

import android.content.Context;

import java.net.URLConnection;

public final class g_2 {
    public final Context m;

    public g_2(Context context) {
        this.m = context;
    }

    // The MIME type for a file name, from the platform table and then the common web types; text/plain if unknown.
    public static String m(String path) {
        String mime = URLConnection.guessContentTypeFromName(path);
        if (mime != null) {
            return mime;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
        switch (ext) {
            case "html":
            case "htm":
                return "text/html";
            case "js":
            case "mjs":
                return "text/javascript";
            case "css":
                return "text/css";
            case "json":
                return "application/json";
            case "svg":
            case "svgz":
                return "image/svg+xml";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "ico":
                return "image/x-icon";
            case "wasm":
                return "application/wasm";
            case "woff":
                return "font/woff";
            case "woff2":
                return "font/woff2";
            case "ttf":
                return "font/ttf";
            default:
                return "text/plain";
        }
    }
}
