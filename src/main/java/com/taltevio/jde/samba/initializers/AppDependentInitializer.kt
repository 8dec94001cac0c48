package com.taltevio.jde.samba.initializers

import android.content.Context
import androidx.startup.Initializer

/**
 * Application Initializer that runs after [SentinelInitializer] and [RemoteConfigInitializer].
 */
class AppDependentInitializer : Initializer<Unit> {
  /**
   * This does no work itself and exists only to pull its dependencies into startup order.
   */
  override fun create(context: Context) {
    // no action
  }

  /**
   * @return List of Initializers to be executed before this one.
   */
  override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
    // Startup runs these first, so crash logging and remote config creation precede this no-op
    // initializer.
    return mutableListOf<Class<out Initializer<*>?>?>(
      SentinelInitializer::class.java,
      RemoteConfigInitializer::class.java
    )
  }
}
