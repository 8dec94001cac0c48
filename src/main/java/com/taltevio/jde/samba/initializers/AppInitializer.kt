package com.taltevio.jde.samba.initializers

import android.content.Context
import androidx.startup.Initializer

/**
 * Application Initializer that runs after [TimberInitializer].
 */
class AppInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    // no action
  }

  /**
   * @return List of Initializers to be executed before this one.
   */
  override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
    // This forces Timber to be planted before anything that depends on this initializer.
    return mutableListOf<Class<out Initializer<*>?>?>(
      TimberInitializer::class.java
    )
  }
}
