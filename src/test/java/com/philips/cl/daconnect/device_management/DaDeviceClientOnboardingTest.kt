/*
 * Drives a whole BLE onboarding through the device client obtained from IoTConnect, with a
 * CoffeeMachine and its ProvisioningEndpoints answering on the other side. Each step returns a
 * Single or Completable, which is awaited while Robolectric's main looper is idled, because GATT
 * callbacks and main-thread hand-offs run only then. Afterwards the machine's own fields are read
 * to check what the steps delivered.
 */
package com.philips.cl.daconnect.device_management

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.core.configuration.IoTConfiguration
import com.philips.cl.daconnect.core.error.NetworkAuthenticationError
import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus
import com.philips.cl.daconnect.device_management.model.Event
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.PreparedOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.SSID
import com.philips.cl.daconnect.iot.model.BLE
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.MachineBle
import standin.device.CoffeeMachine
import standin.device.ProvisioningEndpoints
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/**
 * Onboarding through the SDK entry, as the app reaches it (IoTConnect.deviceClient): the machine
 * is found by its name prefix, connected over BLE, given its onboarding configuration and Wi-Fi
 * credentials, reports itself provisioned onto Wi-Fi, and is disconnected.
 */
@RunWith(RobolectricTestRunner::class)
class DaDeviceClientOnboardingTest {
    private val machine = CoffeeMachine()
    /**
     * The machine knows one network, Home, with passphrase secret.
     */
    private val endpoints = ProvisioningEndpoints(machine, mapOf("Home" to "secret"))
    private val connect = IoTConnect(ApplicationProvider.getApplicationContext<Application>()) as DaIotConnect
    private val client = connect.deviceClient

    /**
     * Closes the machine after each test.
     */
    @After
    fun tearDown() = machine.close()

    /** Runs the main looper (GATT callbacks, main-thread hand-offs) until the result is there. */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        val deadline = System.currentTimeMillis() + 15_000
        // Waits in 20 ms slices and runs whatever the main looper has queued between them; the
        // test fails after 15 s.
        while (!observer.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
        // Any error fails here; otherwise exactly one value is expected.
        observer.assertNoErrors()
        return observer.values().single()
    }

    private fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    /**
     * Inverts the outcome: an error becomes the value and a success becomes an AssertionError, so
     * a caller checking the type fails on success.
     */
    private fun failure(single: Single<*>): Throwable =
        await(single.map<Throwable> { AssertionError("succeeded: $it") }.onErrorReturn { it })

    @Test
    fun machineIsFoundConnectedConfiguredAndPutOnWifi() {
        // The client is configured before any device call.
        connect.configure(IoTConfiguration("eu-west-1", "api.cloud.test", "tenant", "wss://mqtt.cloud.test:443/mqtt"))
        MachineBle.advertise(endpoints, "PRV_CM0001")

        // Lower-case prv_ matches the advertised PRV_CM0001, so prefix matching ignores case; the
        // first result within one second is taken.
        val found = client.searchOnboardingDevices(BLE.SearchConfig(listOf("prv_")), 1.seconds).blockingFirst()
        assertEquals("PRV_CM0001", found.name)
        val device: OnboardingDevice = await(client.connectToDevice(found))
        // Connecting gives back the same device.
        assertEquals(found, device)

        await(
            client.sendOnboardingConfiguration(
                device,
                PreparedOnboardingConfiguration("NL", "nl-NL", "Europe/Amsterdam", "CET-1CEST,M3.5.0,M10.5.0/3"),
            )
        )
        assertEquals("nl-NL", machine.locale)
        assertEquals("Europe/Amsterdam", machine.timezoneIana)
        // The machine is configured but not yet on Wi-Fi.
        assertEquals(DeviceProvisioningStatus.UNPROVISIONED, await(client.getProvisioningStatus(device)))

        val networks = await(client.searchForAvailableNetworks(device))
        assertEquals(listOf(SSID("Home")), networks.map { it.ssid })

        // A wrong passphrase is an authentication failure the user can recover from; the right one
        // puts the machine on the network.
        assertTrue(failure(client.provisionDevice(device, "Home", "wrong")) is NetworkAuthenticationError)
        assertEquals(SSID("Home"), await(client.provisionDevice(device, "Home", "secret")).ssid)
        assertTrue(endpoints.wifiConnected)
        assertTrue(await(client.deviceStatus(device)).isWifiConnected)
        // Once on Wi-Fi, the status is ONLY_WIFI_PROVISIONED.
        assertEquals(DeviceProvisioningStatus.ONLY_WIFI_PROVISIONED, await(client.getProvisioningStatus(device)))

        // The GATT link goes down and the device reports DISCONNECTED for this device.
        val events = client.subscribeToDeviceEvent().test()
        // events was subscribed before the disconnect, so the DISCONNECTED event for this device
        // id is its last value.
        await(client.disconnect(device))
        assertEquals(DeviceEvent(device.id, Event.DISCONNECTED), events.values().last())
    }
}
