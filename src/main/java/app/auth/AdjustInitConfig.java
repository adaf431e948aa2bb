/*
 * An immutable pair of an Adjust Android config and its event-token map. It is compared, hashed
 * and printed by both fields.
 */
package app.auth;

import java.util.LinkedHashMap;

public final class AdjustInitConfig {
    public final AndroidConfig config;
    public final LinkedHashMap eventTokens;

    public AdjustInitConfig(AndroidConfig config, LinkedHashMap eventTokens) {
        this.config = config;
        this.eventTokens = eventTokens;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustInitConfig)) {
            return false;
        }
        AdjustInitConfig adjustInitConfig = (AdjustInitConfig) obj;
        // Both fields are dereferenced, so a null config or a null token map on this instance
        // throws a NullPointerException.
        return this.config.equals(adjustInitConfig.config) && this.eventTokens.equals(adjustInitConfig.eventTokens);
    }

    @Override
    public int hashCode() {
        // The hash is the config hash times 31 plus the token-map hash, so two equal instances
        // always get equal hashes.
        return this.eventTokens.hashCode() + (this.config.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AdjustInitConfig(config=" + this.config + ", eventTokens=" + this.eventTokens + ')';
    }
}
