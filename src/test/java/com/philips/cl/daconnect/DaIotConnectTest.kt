/*
 * Checks configureAsync against a local backend server. A working discovery URL yields
 * Configuration.DYNAMIC and stores the discovered region and tenant in fusionConfigurationRef. A
 * failing one yields STATIC and leaves the fallback values there. Each test starts its own server
 * and stops it afterwards.
 */
package com.philips.cl.daconnect

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.philips.cl.daconnect.core.configuration.Configuration
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.philips.cl.daconnect.core.models.Tenant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** The SDK's configuration: discovered for the country and tenant, or the fallback when discovery fails. */
@RunWith(RobolectricTestRunner::class)
class DaIotConnectTest {
    private val backend = BackendServer.start()
    private val connect = IoTConnect(ApplicationProvider.getApplicationContext<Application>()) as DaIotConnect
    /**
     * Its region and MQTT host are what the failed-discovery test expects to find active.
     */
    private val fallback = FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1")

    @After
    fun tearDown() = backend.stop()

    @Test
    fun configurationIsDiscoveredForTheTenant() {
        // blockingGet waits on the test thread until discovery finishes.
        assertEquals(Configuration.DYNAMIC, connect.configureAsync(backend.url() + "configuration", "NL", "jde", fallback).blockingGet())

        val active = connect.fusionConfigurationRef.get()
        assertEquals("eu-west-1", active.region)
        assertEquals(Tenant("jde"), active.tenant)
    }

    @Test
    fun failedDiscoveryLeavesTheFallbackConfigurationActive() {
        // This path is expected to fail discovery, so the SDK keeps the fallback it was given.
        assertEquals(Configuration.STATIC, connect.configureAsync(backend.url() + "no-discovery", "NL", "jde", fallback).blockingGet())

        val active = connect.fusionConfigurationRef.get()
        assertEquals("us-east-1", active.region)
        assertEquals("mqtt.fallback.test", active.awsIotDeviceControlUrl)
    }
}
