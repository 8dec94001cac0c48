package handlers

import com.taltevio.jde.samba.data.remote.config.RemoteConfig

/** A handler binding of the graph over a dependency, picked by its kind. */
class HandlerSwitch(
    val source: Any,
    val kind: Int
) {
    constructor(remoteConfig: RemoteConfig) : this(remoteConfig, 0)
}
