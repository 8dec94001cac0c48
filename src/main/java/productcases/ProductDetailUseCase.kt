package productcases

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: loads one product of the appliance cloud. */
class ProductDetailUseCase(
    val elraRaSource: ElraRaSource
)
