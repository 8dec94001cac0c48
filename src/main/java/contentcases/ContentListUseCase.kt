package contentcases

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: lists content of the appliance cloud. */
class ContentListUseCase(
    val elraRaSource: ElraRaSource
)
