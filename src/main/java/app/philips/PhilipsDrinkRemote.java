/*
 * Holds one ElraRaSource, set once in the constructor and never replaced.
 */
package app.philips;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

public final class PhilipsDrinkRemote {
    public final ElraRaSource api;

    public PhilipsDrinkRemote(ElraRaSource api) {
        this.api = api;
    }
}
