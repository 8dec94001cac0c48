package app.data.philips;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

/**
 * Holds a single ElraRaSource reference, kept as given.
 */
public final class ElraRaProvider {
    public final ElraRaSource api;

    public ElraRaProvider(ElraRaSource api) {
        this.api = api;
    }
}
