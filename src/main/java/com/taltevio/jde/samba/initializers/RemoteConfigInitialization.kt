package com.taltevio.jde.samba.initializers

import app.startup.InitRemoteConfigLauncher
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlinx.coroutines.coroutineScope

/** Fetches and applies the remote values, then starts automatic updates, off the caller's thread. */
internal suspend fun RemoteConfig.initialize() = coroutineScope {
    InitRemoteConfigLauncher(this@initialize).invoke(this)
}
