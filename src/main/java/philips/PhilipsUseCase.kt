package philips

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: calls the appliance cloud. */
class PhilipsUseCase(
    val elraRaSource: ElraRaSource
)
