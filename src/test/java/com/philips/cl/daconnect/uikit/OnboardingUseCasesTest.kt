/*
 * Runs the onboarding use cases end to end against a CoffeeMachine that is reachable over BLE
 * through MachineBle and through a SoftApServer. Each test first obtains a connected device from
 * the device client. onboard then runs the Wi-Fi scan, the credential provisioning and the
 * disconnect in that order, and deviceStorage carries the device between these steps. The run
 * helper keeps the main looper turning while a coroutine runs on the IO dispatcher. tearDown
 * closes the server and the machine and clears the URL property.
 */
package com.philips.cl.daconnect.uikit

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coroutine3.ConnectDeviceToNetworkUseCase
import app.disconnect.DisconnectDeviceRepositoryImpl
import app.disconnect2.DisconnectDeviceImpl
import app.wifi.WifiProvisionedDeviceRepositoryImpl
import blescan.BleDeviceScanner
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import config.BleDeviceConfigChecker
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.IoTConfiguration
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkModelMapper
import com.philips.cl.daconnect.device_management.model.SSID
import com.philips.cl.daconnect.device_management.model.WifiNetwork
import data.wifi.DefaultWifiNetworksRepository
import dispatchers.ContextHolder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.MachineBle
import standin.StandIns
import standin.device.CoffeeMachine
import standin.device.ProvisioningEndpoints
import standin.device.SoftApServer

/**
 * B3: the UI kit's onboarding use cases, as the kit's screens call them, against the machine
 * stand-in: the nearby search (over BLE), the Wi-Fi search, the Wi-Fi credentials, then the disconnect; once over BLE and once
 * over the machine's access point.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingUseCasesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val machine = CoffeeMachine()
    /**
     * The endpoints are given the home network's SSID and passphrase as the credentials they hold.
     */
    private val endpoints = ProvisioningEndpoints(machine, mapOf(StandIns.HOME_SSID to StandIns.HOME_PASSPHRASE))
    /**
     * Started when the instance is constructed, so each test has its own server, which tearDown
     * closes.
     */
    private val softAp = SoftApServer.start(endpoints).also { MachineBle.advertise(endpoints, StandIns.MACHINE_NAME) }
    private val client = (IoTConnect(context) as DaIotConnect).apply {
        configure(IoTConfiguration("eu-west-1", "api.cloud.test", "tenant", "wss://mqtt.cloud.test:443/mqtt"))
    }.deviceClient
    private val io = ContextHolder(Dispatchers.IO)
    private val deviceStorage = storage.ConnectedDeviceStorage()
    private val mapper = WifiNetworkModelMapper()

    @After
    fun tearDown() {
        softAp.close()
        machine.close()
        System.clearProperty(SoftApServer.URL_PROPERTY)
    }

    /** Runs the use case off the main thread and the main looper (GATT callbacks) until it ends. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // Polls every 10 ms and fails after 20 s. Idling the main looper on each pass delivers the
        // queued main-thread callbacks the job may be waiting for.
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
        // The job has already finished at this point, so runBlocking only unwraps its result or
        // rethrows its exception.
        return runBlocking { job.await() }
    }

    private fun onboard(device: OnboardingDevice) {
        deviceStorage.item = device
        val networks = DefaultWifiNetworksRepository(deviceStorage, mapper, client)
        // single with a predicate throws unless exactly one network carries the home SSID.
        val home = run { networks.searchWifiNetworks() }.single { it.ssid == StandIns.HOME_SSID }
        assertFalse(home.isOpen)
        // The repository keeps the scan result, so it can be read again without a second search.
        assertEquals(listOf(home), networks.getStoredWifiNetworks())

        val provisioning = WifiProvisionedDeviceRepositoryImpl(mapper, client)
        // deviceStorage must already hold the device; wifiCredentialsNeedAConnectedDevice shows
        // this call failing when nothing is stored.
        val provisioned = run { ConnectDeviceToNetworkUseCase(provisioning, deviceStorage, io)(home, StandIns.HOME_PASSPHRASE) }
        assertEquals(SSID(StandIns.HOME_SSID), provisioned.ssid)
        assertEquals(provisioned, provisioning.getStoredWifiProvisionedDevice())
        assertTrue(endpoints.wifiConnected)

        run { DisconnectDeviceImpl(DisconnectDeviceRepositoryImpl(client))(device) }
    }

    @Test
    fun onboardsOverBle() {
        // The nearby search of the active method finds the machine and pairs it with its config.
        val methods = storage.ActiveOnBoardingMethodStorage()
        // The active method lists the lor_ prefix and one device info with model id CM, and the
        // found device then reports that model id.
        methods.item = UiDeviceScanOnBoardingMethod(0, "", "", listOf("lor_"), listOf(UiDeviceInfo("Lor", "CM", "", "lor_", 0, 0)), false)
        val found = run { BleDeviceScanner(BleDeviceConfigChecker(BleDeviceMapperImpl(), methods), methods, client, io)() }.single()
        assertEquals("CM", found.deviceInfo.modelId)
        onboard(run { client.connectToDevice(found.provisionableBleDevice).await() })
    }

    @Test
    fun onboardsOverTheMachinesAccessPoint() {
        val name = StandIns.MACHINE_NAME
        // Built from the machine name alone; the third value is that name's hashCode as a string.
        val device = SoftApOnboardingDevice(SSID(name), name, name.hashCode().toString(), -40)
        onboard(run { client.connectToDevice(device).await() })
    }

    @Test
    fun wifiCredentialsNeedAConnectedDevice() {
        // This test stores no device in deviceStorage, so provisioning fails with the use case's
        // message.
        val home = mapper.toUiModel(WifiNetwork(SSID(StandIns.HOME_SSID), -50, 3))
        val failure = runCatching {
            run { ConnectDeviceToNetworkUseCase(WifiProvisionedDeviceRepositoryImpl(mapper, client), deviceStorage, io)(home, "x") }
        }.exceptionOrNull()
        assertEquals("Unable to connect device to network!", failure?.message)
    }
}
