/*
 * Jetpack Startup initializer that does no setup work: create only returns its own class, and it
 * depends on no other initializer.
 */
package com.taltevio.sentinel

import android.content.Context
import androidx.startup.Initializer

/**
 * Startup initializer for Sentinel.
 */
public class SentinelInitializer : Initializer<Class<SentinelInitializer>> {

    override fun create(context: Context): Class<SentinelInitializer> {
        return SentinelInitializer::class.java
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
