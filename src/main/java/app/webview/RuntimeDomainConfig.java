/*
 * Value holder pairing a remote H5 URL with its list of allowed domains, with field-based equals,
 * hashCode and toString.
 */
package app.webview;

import java.util.List;

public final class RuntimeDomainConfig {
    public final String remoteH5Url;
    public final List remoteH5Domains;

    public RuntimeDomainConfig(String remoteH5Url, List remoteH5Domains) {
        this.remoteH5Url = remoteH5Url;
        this.remoteH5Domains = remoteH5Domains;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RuntimeDomainConfig) {
                RuntimeDomainConfig config = (RuntimeDomainConfig) other;
                // List equality compares elements in order, so the same domains in another order
                // make the configs unequal.
                if (this.remoteH5Url.equals(config.remoteH5Url) && this.remoteH5Domains.equals(config.remoteH5Domains)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the URL hash plus the list hash, so configs that are equal under
        // equals share a hash.
        return this.remoteH5Domains.hashCode() + this.remoteH5Url.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RuntimeDomainConfig(remoteH5Url=" + this.remoteH5Url + ", remoteH5Domains=" + this.remoteH5Domains + ")";
    }
}
