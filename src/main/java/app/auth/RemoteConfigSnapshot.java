/*
 * Immutable result of one remote-config load for a channel: whether it loaded, the config and an
 * optional error message, with value equality over all four fields.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigSnapshot {
    public final RemoteChannelConfig config;
    public final String error;
    public final boolean loaded;
    public final String channel;

    public RemoteConfigSnapshot(String channel, boolean loaded, RemoteChannelConfig config, String error) {
        // channel and config are required, as getClass throws NullPointerException when either is
        // null, while error may be null.
        channel.getClass();
        config.getClass();
        this.channel = channel;
        this.loaded = loaded;
        this.config = config;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteConfigSnapshot)) {
            return false;
        }
        RemoteConfigSnapshot snapshot = (RemoteConfigSnapshot) obj;
        if (Intrinsics.areEqual(this.channel, snapshot.channel) && this.loaded == snapshot.loaded && Intrinsics.areEqual(this.config, snapshot.config) && Intrinsics.areEqual(this.error, snapshot.error)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The same 31-fold as RemoteChannelConfig; a null error contributes 0 instead of throwing.
        int hashCode = (this.config.hashCode() + ((Boolean.hashCode(this.loaded) + (this.channel.hashCode() * 31)) * 31)) * 31;
        String str = this.error;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "RemoteConfigSnapshot(channel=" + this.channel + ", loaded=" + this.loaded + ", config=" + this.config + ", error=" + this.error + ")";
    }
}
