/*
 * Immutable value holding the four Firebase web settings, with equals, hashCode and toString
 * covering every field.
 */
package app.auth;

import app.datastore.HashHelper;

public final class FirebaseWebConfig {
    public final String apiKey;
    public final String appId;
    public final String projectId;
    public final String measurementId;

    public FirebaseWebConfig(String apiKey, String appId, String projectId, String measurementId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.projectId = projectId;
        this.measurementId = measurementId;
    }

    @Override
    public final String toString() {
        return HashHelper.finishString(new StringBuilder("FirebaseWebConfig(apiKey=").append(this.apiKey).append(", appId=").append(this.appId)
                .append(", projectId="), this.projectId, ", measurementId=", this.measurementId, ")");
    }

    @Override
    public final int hashCode() {
        // All four fields must be non-null: hashCode calls hashCode on apiKey and measurementId
        // directly, and equals calls equals on each field.
        int hash = HashHelper.mixHash(HashHelper.mixHash(this.apiKey.hashCode() * 31, this.appId, 31), this.projectId, 31);
        return this.measurementId.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FirebaseWebConfig) {
                FirebaseWebConfig other = (FirebaseWebConfig) o;
                if (this.apiKey.equals(other.apiKey) && this.appId.equals(other.appId) && this.projectId.equals(other.projectId) && this.measurementId.equals(other.measurementId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
