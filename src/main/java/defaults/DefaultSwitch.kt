package defaults

import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource

/** A default binding of the graph picked by its kind, or over the appliance cloud source. */
class DefaultSwitch(
    val source: Any?,
    val kind: Int
) {
    constructor(kind: Int) : this(null, kind)

    constructor(elraRaSource: ElraRaSource) : this(elraRaSource, 0)
}
