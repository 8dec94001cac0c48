package com.taltevio.sentinel

import android.content.Context
import startup.StartupInitializer

/**
 * Startup initializer for Sentinel.
 */
public class SentinelInitializer : StartupInitializer<Class<SentinelInitializer>> {

    override fun create(context: Context): Class<SentinelInitializer> {
        return SentinelInitializer::class.java
    }

    override fun dependencies(): List<Class<out StartupInitializer<*>>> = emptyList()
}
