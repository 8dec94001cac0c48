package contentcases

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** One of the graph's use cases: loads one content item of the appliance cloud. */
class ContentDetailUseCase(
    val elraRaSource: ElraRaSource
)
