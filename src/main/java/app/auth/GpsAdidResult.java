/*
 * The outcome of an advertising-id lookup: the id, whether it is available, the limit-ad-tracking
 * flag, and an optional error code with detail. A bitmask in the constructor picks defaults.
 * Equality and hashing cover all five fields.
 */
package app.auth;

public final class GpsAdidResult {
    public final boolean available;
    public final String detail;
    public final String error;
    public final String gpsAdid;
    public final boolean limitAdTrackingEnabled;

    // bits of i select the defaults for the corresponding parameters
    public GpsAdidResult(String str, boolean z, boolean z2, String str2, String str3, int i) {
        // Example: mask 24 (8 | 16) keeps the given id and flags but forces error and detail to
        // null. Mask 7 gives an empty id with both flags false.
        this.gpsAdid = (i & 1) != 0 ? "" : str;
        this.available = (i & 2) != 0 ? false : z;
        this.limitAdTrackingEnabled = (i & 4) != 0 ? false : z2;
        this.error = (i & 8) != 0 ? null : str2;
        this.detail = (i & 16) != 0 ? null : str3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsAdidResult)) {
            return false;
        }
        GpsAdidResult gpsAdidResult = (GpsAdidResult) obj;
        // gpsAdid is dereferenced on this instance, so it must be non-null. error and detail may
        // be null and are compared in a null-tolerant way.
        if (this.gpsAdid.equals(gpsAdidResult.gpsAdid) && this.available == gpsAdidResult.available && this.limitAdTrackingEnabled == gpsAdidResult.limitAdTrackingEnabled && kotlin.jvm.internal.Intrinsics.areEqual(this.error, gpsAdidResult.error)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.detail, gpsAdidResult.detail);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = ((this.gpsAdid.hashCode() * 31) + Boolean.hashCode(this.available)) * 31;
        int i3 = (i + Boolean.hashCode(this.limitAdTrackingEnabled)) * 31;
        String str = this.error;
        // Each null optional string adds 0 before the next multiplication by 31, which keeps nulls
        // consistent with equals.
        int iHashCode = (i3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.detail;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return h1.a_2.m(new StringBuilder("GpsAdidResult(gpsAdid=").append(this.gpsAdid).append(", available=").append(this.available)
                .append(", limitAdTrackingEnabled=").append(this.limitAdTrackingEnabled).append(", error=").append(this.error).append(", detail="), this.detail, ")");
    }
}
