package productcases

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: updates a product in the appliance cloud. */
class ProductUpdateUseCase(
    val elraRaSource: ElraRaSource
)
