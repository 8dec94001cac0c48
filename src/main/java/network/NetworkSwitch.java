package network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The network check the view models read as networkStatus, split out of
 * app.brew2.DeviceCommandHandler (its kind 6, built by the object graph with the connectivity
 * manager set afterwards).
 */
public final class NetworkSwitch {
    public final int kind;
    public ConnectivityManager connectivityManager;
    public Object target;

    /**
     * The flag is ignored, as in the handler this was split from.
     */
    public NetworkSwitch(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The graph's form over what a kind works on (kind 2: a context provider).
     */
    public NetworkSwitch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Capabilities 12 and 16 are INTERNET and VALIDATED; both must hold on the active network, and
     * a missing network gives false.
     */
    public boolean isConnected() {
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return networkCapabilities != null && networkCapabilities.hasCapability(12)
                && networkCapabilities.hasCapability(16);
    }
}
