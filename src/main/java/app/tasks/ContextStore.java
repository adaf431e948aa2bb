/*
 * Returns Boolean true only when there is an active network whose capabilities include
 * NET_CAPABILITY_INTERNET.
 */
package app.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Kind 1: answers whether the active network can reach the internet (the guard's OFFLINE check).
 */
public final class ContextStore implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;

    public ContextStore(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A missing step gives false instead of throwing: no ConnectivityManager, no active
        // network or no capabilities.
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        // NET_CAPABILITY_INTERNET means the network is set up to reach the internet. It does not
        // mean connectivity has been validated.
        return Boolean.valueOf(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }
}
