package app.data.philips;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

/**
 * Holds a single ElraRaSource reference, kept as given.
 */
public final class ElraRaHolder {
    public final ElraRaSource api;

    public ElraRaHolder(ElraRaSource api) {
        this.api = api;
    }
}
