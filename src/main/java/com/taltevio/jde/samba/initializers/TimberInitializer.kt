/*
 * Startup initializer with no dependencies that plants a CrashlyticsTree into Timber, so Timber
 * log calls made after it runs reach that tree.
 */
package com.taltevio.jde.samba.initializers

import android.content.Context
import androidx.startup.Initializer
import app.startup.CrashlyticsTree
import timber.log.Timber

/**
 * Plants the application's Timber tree.
 */
class TimberInitializer : Initializer<Unit> {
  /**
   * Plants [CrashlyticsTree] into Timber.
   */
  override fun create(context: Context) {
    Timber.plant(
      CrashlyticsTree()
    )
  }

  override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
    return mutableListOf()
  }
}
