/*
 * Static sets of push payload keys treated as reserved: exact names in reservedKeys and name
 * prefixes ending in a dot in reservedPrefixes.
 */
package app.auth;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class PushPayloadKeys {
    public static final List reservedPrefixes;
    public static final Set reservedKeys;

    static {
        reservedPrefixes = CollectionsKt.listOf(new String[]{"google.", "gcm."});
        reservedKeys = SetsKt.setOf(new String[]{"from", "collapse_key", "message_type"});
    }
}
