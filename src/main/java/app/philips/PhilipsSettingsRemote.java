/*
 * Wraps one ElraRaSource in a final field that the constructor sets once.
 */
package app.philips;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

public final class PhilipsSettingsRemote {
    public final ElraRaSource api;

    public PhilipsSettingsRemote(ElraRaSource api) {
        this.api = api;
    }
}
