/*
 * Startup initializer with no dependencies that enables crash logging by calling setCrashLogging
 * with an empty lambda.
 */
package com.taltevio.jde.samba.initializers

import android.content.Context
import androidx.startup.Initializer
import app.logging.setCrashLogging

/**
 * Sets up crash logging.
 */
class SentinelInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    setCrashLogging { }
  }

  override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
    return mutableListOf()
  }
}
