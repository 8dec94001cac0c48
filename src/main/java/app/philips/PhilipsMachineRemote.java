/*
 * Keeps a single ElraRaSource, fixed at construction through a final field.
 */
package app.philips;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

public final class PhilipsMachineRemote {
    public final ElraRaSource api;

    public PhilipsMachineRemote(ElraRaSource api) {
        this.api = api;
    }
}
