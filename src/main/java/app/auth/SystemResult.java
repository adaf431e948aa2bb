/*
 * Result of a system request: a success flag, optional JSON data, and optional error and detail
 * texts, compared and hashed by value.
 */
package app.auth;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class SystemResult {

    public final boolean ok;
    public final JSONObject data;
    public final String error;
    public final String detail;

    // Bits 2, 4 and 8 of defaults leave data, error and detail unset.
    public SystemResult(boolean ok, JSONObject data, String error, String detail, int defaults) {
        this.ok = ok;
        // For example, defaults of 6 (2 | 4) drops data and error but keeps detail; bit 1 and
        // other bits have no effect.
        this.data = (defaults & 2) != 0 ? null : data;
        this.error = (defaults & 4) != 0 ? null : error;

        this.detail = (defaults & 8) != 0 ? null : detail;
    }

    /**
     * data, error and detail are compared with Intrinsics.areEqual, so two unset fields compare
     * alike.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemResult)) {
            return false;
        }

        SystemResult result = (SystemResult) other;
        return ok == result.ok
                && Intrinsics.areEqual(data, result.data)
                && Intrinsics.areEqual(error, result.error)
                && Intrinsics.areEqual(detail, result.detail);
    }

    public int hashCode() {
        int hash = Boolean.hashCode(ok);
        // JSONObject does not override equals or hashCode, so data is compared by identity: two
        // results holding separate JSON objects with the same content are not equal.
        hash = 31 * hash + (data == null ? 0 : data.hashCode());
        hash = 31 * hash + (error == null ? 0 : error.hashCode());
        return 31 * hash + (detail == null ? 0 : detail.hashCode());
    }

    public String toString() {
        return "SystemResult(ok=" + ok + ", data=" + data + ", error=" + error + ", detail=" + detail + ")";
    }
}
