package philips

import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource

/**
 * The appliance cloud source as the graph hands it to the drink repository: every call goes to
 * the source it holds.
 */
class PhilipsApiHolder(
    val source: PhilipsSource
) : PhilipsSource by source
