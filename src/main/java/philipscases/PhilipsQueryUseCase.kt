package philipscases

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: queries the appliance cloud. */
class PhilipsQueryUseCase(
    val elraRaSource: ElraRaSource
)
