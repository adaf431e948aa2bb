/*
 * Holds the remote config URL and channel; the defaults bitmask picks field defaults, bit 1 giving
 * an empty URL and bit 2 the channel "default", so defaults 3 yields url "" and channel "default".
 */
package app.auth;

public final class RemoteSdkConfig {
    public final String channel;
    public final String url;

    public RemoteSdkConfig(String url, String channel, int defaults) {
        url = (defaults & 1) != 0 ? "" : url;
        channel = (defaults & 2) != 0 ? "default" : channel;
        this.url = url;
        this.channel = channel;
        // The length check runs on the untrimmed channel.
        if (channel.length() > 64) {
            androidx.fragment.app.m_2.w("Remote config channel is too long");
            throw null;
        }
    }

    // Connect and read timeouts are fixed at 5000 ms
    @Override
    public final int hashCode() {
        int hashCode = (Integer.hashCode(5000) + app.datastore.HashUtils.combine(this.url.hashCode() * 31, this.channel, 31)) * 31;
        return Integer.hashCode(5000) + hashCode;
    }

    @Override
    public final String toString() {
        return "RemoteSdkConfig(url=" + this.url + ", channel=" + this.channel + ", connectTimeoutMs=5000, readTimeoutMs=5000)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoteSdkConfig)) return false;
        RemoteSdkConfig remoteSdkConfig = (RemoteSdkConfig) obj;
        // Only url and channel are compared; the fixed timeouts add the same amount to every hash,
        // so equal objects still hash alike.
        return this.url.equals(remoteSdkConfig.url) && this.channel.equals(remoteSdkConfig.channel);
    }
}
