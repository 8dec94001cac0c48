package productcases

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: lists the products of the appliance cloud. */
class ProductListUseCase(
    val elraRaSource: ElraRaSource
)
