package api;

import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource;

/**
 * Holds the HAL source the favourites repository sends its requests through.
 */
public final class CapsuleApiHolder {
	public final PhilipsSource service;

	public CapsuleApiHolder(PhilipsSource philipsSource) {
		service = philipsSource;
	}
}
