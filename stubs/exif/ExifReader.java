// Stand-in for androidx.exifinterface.media.ExifInterface internals, backed by android.media.ExifInterface:
// getTag(name) = the tag's value or null; byteOrder = the order the values were read in.
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ExifReader {
    private final ExifInterface exif;
    // android.media.ExifInterface hands out decoded values, so the order is only passed along.
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(InputStream inputStream) throws IOException {
        this.exif = new ExifInterface(inputStream);
    }

    public final ExifTag getTag(String name) {
        String value = exif.getAttribute(name);
        return value == null ? null : new ExifTag(value);
    }
}
