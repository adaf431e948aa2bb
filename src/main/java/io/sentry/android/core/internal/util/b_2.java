package io.sentry.android.core.internal.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.auth.SystemBridge;

/**
 * Kind 1: the default-network callback of SystemBridge; every change lets the bridge compare the
 * network info with the last one sent and report networkChanged.
 */
public final class b_2 extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        ((SystemBridge) owner).scheduleDeferredWork();
    }

    @Override
    public final void onLost(Network network) {
        ((SystemBridge) owner).scheduleDeferredWork();
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        ((SystemBridge) owner).scheduleDeferredWork();
    }
}
