/*
 * Runs the same onboarding over the machine's access point. An in-process HTTP server passes each
 * request path and body to ProvisioningEndpoints, and a system property points the client at it.
 * The device is built directly rather than found by a search. It is then connected, configured and
 * put on Wi-Fi, with each Single awaited while the main looper is idled.
 */
package com.philips.cl.daconnect.device_management

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.IoTConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus
import com.philips.cl.daconnect.device_management.model.PreparedOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.SSID
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.device.CoffeeMachine
import standin.device.ProvisioningEndpoints
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * Onboarding over the machine's own access point: with the phone on it, the machine's endpoints
 * answer HTTP posts (here on this machine, where the espressif.softap.url setting points).
 */
@RunWith(RobolectricTestRunner::class)
class DaDeviceClientSoftApTest {
    private val machine = CoffeeMachine()
    private val endpoints = ProvisioningEndpoints(machine, mapOf("Home" to "secret"))
    /**
     * Port 0 lets the system pick a free port on loopback; the one context at / takes every path.
     */
    private val accessPoint = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val answer = runCatching { endpoints.handle(exchange.requestURI.path.removePrefix("/"), exchange.requestBody.readBytes()) }
            // A length of 0 makes the server send the body chunked, so its size need not be known
            // in advance.
            exchange.sendResponseHeaders(if (answer.isSuccess) 200 else 404, 0)
            // use closes the body stream, which ends the exchange.
            exchange.responseBody.use { it.write(answer.getOrDefault(ByteArray(0))) }
        }
        start()
    }
    private val client = (IoTConnect(ApplicationProvider.getApplicationContext<Application>()) as DaIotConnect).apply {
        configure(IoTConfiguration("eu-west-1", "api.cloud.test", "tenant", "wss://mqtt.cloud.test:443/mqtt"))
    }.deviceClient

    /**
     * Runs after accessPoint and client are initialized, so the port is known. The client is built
     * before the property is set, so the URL has to be read when the calls are made.
     */
    init {
        System.setProperty("espressif.softap.url", "http://127.0.0.1:${accessPoint.address.port}")
    }

    @After
    fun tearDown() {
        // Stops the server at once, then clears the property so it does not leak into other tests.
        accessPoint.stop(0)
        machine.close()
        System.clearProperty("espressif.softap.url")
    }

    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        val deadline = System.currentTimeMillis() + 15_000
        while (!observer.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
        observer.assertNoErrors()
        return observer.values().single()
    }

    @Test
    fun machineOnItsAccessPointIsConfiguredAndPutOnWifi() {
        val device = SoftApOnboardingDevice(SSID("PRV_CM0001"), "PRV_CM0001", "PRV_CM0001".hashCode().toString(), -40)

        // connectToDevice returns the device unchanged.
        assertEquals(device, await(client.connectToDevice(device)))
        // toSingleDefault turns the Completable into a Single so the shared await can be used.
        await(
            client.sendOnboardingConfiguration(device, PreparedOnboardingConfiguration("DE", "de-DE", "Europe/Berlin", "CET-1CEST,M3.5.0,M10.5.0/3"))
                .toSingleDefault(Unit)
        )
        assertEquals("de-DE", machine.locale)

        assertEquals(SSID("Home"), await(client.provisionDevice(device, "Home", "secret")).ssid)
        assertEquals(DeviceProvisioningStatus.ONLY_WIFI_PROVISIONED, await(client.getProvisioningStatus(device)))
    }
}
