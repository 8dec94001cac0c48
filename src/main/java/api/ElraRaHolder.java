/*
 * Wraps one ElraRaSource in a final public field so it can be shared.
 */
package api;

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource;

public final class ElraRaHolder {
	public final ElraRaSource api;

	public ElraRaHolder(ElraRaSource elraRaSource) {
		api = elraRaSource;
	}
}
