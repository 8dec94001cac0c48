/*
 * Startup initializer with no dependencies that fetches RemoteConfig from the Hilt application
 * entry point, launches its initialize call on the main thread, and returns the instance.
 */
package com.taltevio.jde.samba.initializers

import android.content.Context
import androidx.startup.Initializer
import app.startup.RemoteConfigEntryPoint
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors

/**
 * Provides [RemoteConfig] and launches its initialization on the main scope.
 */
class RemoteConfigInitializer : Initializer<RemoteConfig> {
  override fun create(context: Context): RemoteConfig {
    val remoteConfig = EntryPointAccessors.fromApplication(context, RemoteConfigEntryPoint::class.java).remoteConfigHolder

    // create returns without waiting for this, so the instance may be used before initialize
    // completes.
    MainScope().launch {
      remoteConfig.initialize()
    }

    return remoteConfig
  }

  override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
    return mutableListOf()
  }
}
