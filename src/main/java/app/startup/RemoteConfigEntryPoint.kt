package app.startup

import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Hands the app-wide [RemoteConfig] to code that runs before injection, such as startup initializers. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RemoteConfigEntryPoint {
    val remoteConfigHolder: RemoteConfig
}
