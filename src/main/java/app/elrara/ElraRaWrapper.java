package app.elrara;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

/**
 * Holds a ElraRaSource reference passed in at construction.
 */
public final class ElraRaWrapper {

    public final ElraRaSource elraRa;

    public ElraRaWrapper(ElraRaSource elraRa) {
        this.elraRa = elraRa;
    }

}
