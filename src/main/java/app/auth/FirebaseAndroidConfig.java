/*
 * Immutable value holding Firebase Android credentials with structural equals, hashCode and
 * toString over all five fields. The constructor's flag bits replace omitted arguments with empty
 * strings, and initializationMode is always SDK_MANAGED here. hasAllRequiredFields is what
 * AnalyticsConsentController checks before it lets analytics start.
 */
package app.auth;

import app.datastore.HashHelper;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAndroidConfig {
    public final String apiKey;
    public final String appId;
    public final String projectId;
    public final String messagingSenderId;
    public final InitMode initializationMode;

    public FirebaseAndroidConfig(String apiKey, String appId, String projectId, String messagingSenderId, int flags) {
        // Bits 1, 2, 4 and 8 map to apiKey, appId, projectId and messagingSenderId in that order;
        // for example, flags 5 replace apiKey and projectId.
        if ((flags & 1) != 0) {
            apiKey = "";
        }

        if ((flags & 2) != 0) {
            appId = "";
        }

        if ((flags & 4) != 0) {
            projectId = "";
        }

        if ((flags & 8) != 0) {
            messagingSenderId = "";
        }

        this.apiKey = apiKey;
        this.appId = appId;
        this.projectId = projectId;
        this.messagingSenderId = messagingSenderId;
        this.initializationMode = InitMode.SDK_MANAGED;
    }

    /**
     * messagingSenderId is not required; a whitespace-only value counts as missing.
     */
    public final boolean hasAllRequiredFields() {
        return !StringsKt.isBlank(apiKey) && !StringsKt.isBlank(appId) && !StringsKt.isBlank(projectId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FirebaseAndroidConfig(apiKey=");
        builder.append(this.apiKey);
        builder.append(", appId=");
        builder.append(this.appId);
        builder.append(", projectId=");
        HashHelper.appendPair(builder, this.projectId, ", messagingSenderId=", this.messagingSenderId, ", initializationMode=");
        return builder.append(this.initializationMode).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // apiKey.hashCode is called directly, so apiKey must be non-null; initializationMode's
        // hash is added last.
        int hash = HashHelper.mixHash(HashHelper.mixHash(HashHelper.mixHash(this.apiKey.hashCode() * 31, this.appId, 31), this.projectId, 31), this.messagingSenderId, 31);
        return this.initializationMode.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirebaseAndroidConfig)) {
            return false;
        }
        FirebaseAndroidConfig other = (FirebaseAndroidConfig) o;
        if (!Intrinsics.areEqual(this.apiKey, other.apiKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, other.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectId, other.projectId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messagingSenderId, other.messagingSenderId)) {
            return false;
        }
        return this.initializationMode == other.initializationMode;
    }
}
