package sources

import com.taltevio.jde.samba.data.remote.config.RemoteConfig

/** One of the graph's use cases: reads the app configuration; the kind picks which one (the graph builds several over one source). */
class ConfigUseCase(
    val remoteConfig: RemoteConfig,
    val kind: Int
)
