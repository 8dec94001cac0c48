package network.philips;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

/**
 * One class serving several roles, chosen by the type code passed at construction. The roles
 * that copy library code (Compose's rectangle shape, EventBus's Android logger, Lottie's URL
 * fetch) stand aside in ConnectionLoggerLibraryRoles.java, outside the build, with the shot-count
 * role, which reads a capsule code that BestWithCapsule does not carry.
 */
public final class ConnectionLogger {
    public final int type;

    public ConnectionLogger(int i) {
        this.type = i;
    }

    public ConnectionLogger(ElraRaSource source) {
        // The source argument is ignored; only the fixed code 17 is kept.
        this.type = 17;
    }
}
