package philipscases

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: sends a change to the appliance cloud. */
class PhilipsCommandUseCase(
    val elraRaSource: ElraRaSource
)
