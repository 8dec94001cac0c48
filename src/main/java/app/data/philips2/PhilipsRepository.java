/*
 * Holds one ElraRaSource, given at construction and kept in a public final field.
 */
package app.data.philips2;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

public final class PhilipsRepository
{
    public final ElraRaSource source;
    
    public PhilipsRepository(final ElraRaSource source) {
        this.source = source;
    }
}
