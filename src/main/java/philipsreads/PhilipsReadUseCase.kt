package philipsreads

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: reads from the appliance cloud. */
class PhilipsReadUseCase(
    val elraRaSource: ElraRaSource
)
