package app.salesforce

import com.taltevio.jde.samba.data.remote.config.RemoteConfig

/**
 * Wrapper holding a [RemoteConfig].
 */
class RemoteConfigHolder(remoteConfig: RemoteConfig, variant: Int) {
    // Every variant stores the same config.
    @JvmField
    val remoteConfig: RemoteConfig = when (variant) {
        // The variant never changes the result, so any Int, including unlisted ones, yields the
        // given config.
        1 -> remoteConfig
        else -> remoteConfig
    }
}
