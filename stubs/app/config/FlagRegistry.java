// Stand-in for Play measurement's list of all flags (zzbh) (minified name).
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());
}
