/*
 * Static string helpers: hashKey reduces a string to a short form built from the first bytes of
 * its SHA-256 digest, and safeLink passes a link through only when it is a relative in-app path,
 * returning "/notifications" for anything else. Exceptions from hashing are rethrown unchanged
 * through sneakyThrow.
 */
package app.auth;

import collections.CollectionUtils;
import format.ByteTransform;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import result.ErrorResult;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.net.URI;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class LinkUtils {

    /**
     * Read-only set of five fixed key names.
     */
    public static final Set reservedKeys = SetsKt.setOf(new String[]{"push_type", "task_id", "message_id", "event_code", "category"});

    // Joins the first 8 bytes of the SHA-256 digest of the input.
    public static final String hashKey(String str) {
        try {
            str.getClass();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            List prefix;
            // SHA-256 always yields 32 bytes, so this branch keeps the first 8; the branches below
            // handle digests of 8 bytes or fewer, which are kept whole.
            if (8 < digest.length) {
                ArrayList firstBytes = new ArrayList(8);
                int taken = 0;
                for (int i = 0; i < digest.length; i++) {
                    firstBytes.add(Byte.valueOf(digest[i]));
                    if (++taken == 8) {
                        break;
                    }
                }
                prefix = firstBytes;
            } else if (digest.length == 0) {
                prefix = CollectionsKt.emptyList();
            } else if (digest.length == 1) {
                prefix = CollectionsKt.listOf(digest[0]);
            } else {
                ArrayList allBytes = new ArrayList(digest.length);
                for (byte b : digest) {
                    allBytes.add(Byte.valueOf(b));
                }
                prefix = allBytes;
            }
            // Bytes are joined with no separator, each formatted by ByteTransform.
            return CollectionUtils.joinToString(prefix, "", null, null, new ByteTransform(1), 30);
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Accepts only relative in-app paths; anything else falls back to the notifications screen.
    public static final String safeLink(String str) {
        // Null and blank input become "" and fail the leading-slash test; "//host" is refused as a
        // protocol-relative reference, and input over 2048 characters is refused.
        String path;
        URI uri;
        Object parsed;
        String trimmed;
        if (str != null) {
            trimmed = StringsKt.trim(str).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (!StringsKt.startsWith(trimmed, '/', false) || trimmed.startsWith("//") || trimmed.length() > 2048) {
            return "/notifications";
        }
        for (int i = 0; i < trimmed.length(); i++) {
            char charAt = trimmed.charAt(i);
            // Backslashes, control characters below space and DEL (127) are refused before
            // parsing.
            if (charAt == '\\' || charAt < ' ' || charAt == 127) {
                return "/notifications";
            }
        }
        try {
            // java.net.URI throws on illegal characters such as an unescaped space, so "/a b"
            // falls back.
            parsed = new URI(trimmed);
        } catch (Throwable th) {
            parsed = new ErrorResult(th);
        }
        if (!(parsed instanceof ErrorResult)) {
            uri = (URI) parsed;
        } else {
            uri = null;
        }
        if (uri == null) {
            return "/notifications";
        }
        // getPath returns the decoded path, so escapes are checked again: "/%5Cx" decodes to a
        // backslash and "/%2F/x" to a path starting with "//", and both are refused.
        String uriPath = uri.getPath();
        if (uriPath == null) {
            path = "";
        } else {
            path = uriPath;
        }
        if (uri.isAbsolute() || uri.getRawAuthority() != null || path.startsWith("//")) {
            return "/notifications";
        }
        for (int i2 = 0; i2 < path.length(); i2++) {
            char charAt2 = path.charAt(i2);
            if (charAt2 == '\\' || charAt2 < ' ' || charAt2 == 127) {
                return "/notifications";
            }
        }
        // The trimmed input is returned, not the parsed path, so a query or fragment is kept; "
        // /inbox?id=3 " becomes "/inbox?id=3".
        return trimmed;
    }

    /**
     * Erasure makes the cast a no-op, so any throwable escapes without being declared; the
     * RuntimeException return type lets callers write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
