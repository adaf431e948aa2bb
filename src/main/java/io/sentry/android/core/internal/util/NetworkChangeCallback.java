/*
 * Forwards default-network changes to SystemBridge, which decides whether the network info differs
 * from what it last reported.
 */
package io.sentry.android.core.internal.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.auth.SystemBridge;

/**
 * Kind 1: the default-network callback of SystemBridge; every change lets the bridge compare the
 * network info with the last one sent and report networkChanged.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final SystemBridge bridge;

    public NetworkChangeCallback(int kind, SystemBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public final void onAvailable(Network network) {
        // Availability, loss and capability changes all take this same path; capability updates
        // can repeat for one network, so the bridge compares before reporting.
        bridge.scheduleDeferredWork();
    }

    @Override
    public final void onLost(Network network) {
        bridge.scheduleDeferredWork();
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        bridge.scheduleDeferredWork();
    }
}
