package com.taltevio.sentinel

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The startup provider named in the manifest runs Sentinel's initializer when the process starts. */
@RunWith(RobolectricTestRunner::class)
class SentinelInitializerTest {

    @Test
    fun startupProviderInitializesSentinelEagerly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Android creates the manifest's providers at process start; Robolectric does it on first use.
        app.contentResolver.acquireContentProviderClient("com.jdecoffee.lorbarista.androidx-startup")!!.close()
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(SentinelInitializer::class.java))
    }
}
