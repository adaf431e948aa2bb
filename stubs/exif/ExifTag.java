// Stand-in for androidx.exifinterface.media.ExifInterface.ExifAttribute: getIntValue = the value as an int.
package exif;

import java.nio.ByteOrder;

public final class ExifTag {
    public final String value;

    public ExifTag(String value) {
        this.value = value;
    }

    public final int getIntValue(ByteOrder byteOrder) {
        return Integer.parseInt(value.trim());
    }
}
