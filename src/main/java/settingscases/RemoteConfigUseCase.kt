package settingscases

import com.taltevio.jde.samba.data.remote.config.RemoteConfig

/** One of the graph's use cases: reads a remote config value; the kind picks which one (the graph builds several over one source). */
class RemoteConfigUseCase(
    val remoteConfig: RemoteConfig,
    val kind: Int
)
