package com.philips.cl.daconnect.uikit.ui

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import app.onboarding4.UnauthorizedState
import app.ui.result.LoadingResultState
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.errors.FlowAbortException
import app.wifi.screens.BleScanRoute
import app.wifi.screens.NavigationData
import blescan.BluetoothIsOff
import blescan.DeviceSelected
import blescan.DevicesFound
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import org.junit.After
import permissionrationale.AllGranted
import permissionrationale.Rationale
import permissionrationale.Requirement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIns
import standin.backend.BackendServer
import java.security.MessageDigest
import java.util.Base64
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.IdToken
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * B2/B3: the app starts the UI kit; its activity builds its component, opens on the flow's first
 * screen, and the kit's view models search for the machine stand-in over BLE and connect to it; with
 * the user signed in to the cloud stand-in they put it on the home network and claim it.
 */
@RunWith(RobolectricTestRunner::class)
class DaConnectActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The app's screen that starts the kit (the kit starts its activity from an Activity). */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val machine = DeviceConfig("Lor Barista", "LM0001", "Capsule machine", "PRV_", 0, 0)
    private val results = mutableListOf<UiKitResult>()
    private var controller: ActivityController<DaConnectActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        UiKit.setUIKitNotActive()
    }

    private fun startKit(iot: IoTConnect = IoTConnect(context)): DaConnectActivity {
        UiKit.setIotConnect(iot)
        UiKit.start(host, listOf(OnboardingFlowConfig.SearchNearby(listOf(machine)))) { results += it }
        val intent = shadowOf(host).nextStartedActivity
        // Created only: drawing the Compose content waits for Compose's savedstate-compose library
        // (README, P1 UI kit).
        controller = Robolectric.buildActivity(DaConnectActivity::class.java, intent).create()
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    @Test
    fun startOpensTheKitOnTheNearbySearchOneFlowAtATime() {
        val activity = startKit()
        assertEquals(NavigationData(BleScanRoute.INSTANCE), activity.viewModel.uiState.value)

        UiKit.start(host, listOf(OnboardingFlowConfig.ScanQRCode)) { results += it }
        assertEquals(UiKitResultCode.RESULT_TOO_MANY_INSTANCES_ERROR, results.single().resultCode)

        controller!!.destroy()
        controller = null
        UiKit.start(host, listOf(OnboardingFlowConfig.ScanQRCode)) { results += it }
        assertNotNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun theSearchWaitsForThePermissionsAndForBluetooth() {
        val activity = startKit()
        val rationale = activity.daComponent.permissionRationaleViewModel
        assertEquals(Requirement.BLUETOOTH_PERMISSION, (rationale.uiState.value as Rationale).requirement)
        shadowOf(context).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        rationale.check()
        assertEquals(Requirement.LOCATION_PERMISSION, (rationale.uiState.value as Rationale).requirement)
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        rationale.check()
        assertEquals(Requirement.BLUETOOTH_ON, (rationale.uiState.value as Rationale).requirement)
        val adapter = context.getSystemService(BluetoothManager::class.java).adapter
        adapter.enable()
        rationale.check()
        assertEquals(AllGranted, rationale.uiState.value)

        adapter.disable()
        val search = activity.daComponent.bleDeviceScanViewModel
        search.scan()
        assertEquals(BluetoothIsOff, search.uiState.value)
    }

    @Test
    fun theKitFindsTheMachineAndConnectsToIt() {
        StandIns.start(context).use {
            shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            val activity = startKit()
            val search = activity.daComponent.bleDeviceScanViewModel
            search.scan()
            idleUntil { search.uiState.value is DevicesFound }
            val found = (search.uiState.value as DevicesFound).devices.single()
            assertEquals(StandIns.MACHINE_NAME, found.provisionableBleDevice.name)
            search.selectDevice(found)
            assertEquals(DeviceSelected(found), search.uiState.value)

            // Proof of possession connects to the picked machine, then asks the cloud for its
            // model's provision configuration; without a signed-in cloud session the flow stops
            // there and its dialog closes the kit.
            val possession = activity.daComponent.proofOfPossessionViewModel
            idleUntil { possession.errorDialog.value != null }
            val dialog = possession.errorDialog.value!!
            assertEquals(FlowAbortException.message, dialog.moduleError)
            assertTrue(dialog.closeOnDismiss)
        }
    }

    /** The cloud of [server] with the user signed in: the browser half of the login, then the app's token exchange. */
    private fun signedIn(server: BackendServer): IoTConnect {
        val verifier = "a-code-verifier-of-some-length"
        val authorize = server.url() + "services/oauth2/authorize?login_hint=kim@example.com&redirect_uri=app://login" +
            "&code_challenge=" +
            Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        val auth = Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(PlainJsonApiService::class.java)
        val login = runBlocking {
            JdeAuthRemoteSource(auth).login(JdeLoginRequest(redirect.substringAfter("code="), "app", "app://login", verifier))
        }
        return IoTConnect(context).apply {
            configureAsync(server.url() + "configuration", "GB", "jde").blockingAwait()
            setAuthenticationProvider(object : ClientAuthenticationProvider {
                override fun getAccessToken() = Single.just(AccessToken(login.accessToken))
                override fun getIdToken() = Single.just(IdToken(login.idToken))
            })
        }
    }

    @Test
    fun signedInTheKitPutsTheMachineOnTheHomeNetworkAndClaimsIt() {
        val server = BackendServer.start()
        try {
            StandIns.start(context).use {
                shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
                // The phone is on the home network, which the machine also sees.
                val connectivity = context.getSystemService(ConnectivityManager::class.java)
                val capabilities = ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid(StandIns.HOME_SSID.toByteArray()).build())
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
                val activity = startKit(signedIn(server))
                val search = activity.daComponent.bleDeviceScanViewModel
                search.scan()
                idleUntil { search.uiState.value is DevicesFound }
                search.selectDevice((search.uiState.value as DevicesFound).devices.single())

                // The model's provision configuration comes from the cloud, the machine takes its
                // settings (the time zone in POSIX form, from the cloud) and names the phone's network.
                val possession = activity.daComponent.proofOfPossessionViewModel
                idleUntil {
                    // As the system does, a registered network callback hears the phone's network.
                    shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
                    possession.wifiState.value != null || possession.errorDialog.value != null
                }
                assertEquals(UnauthorizedState.INSTANCE, possession.wifiState.value)
                val credentials = activity.daComponent.wifiCredentialsViewModel
                assertEquals(StandIns.HOME_SSID, credentials.uiState.value.ssid)
                credentials.onPasswordChanged(StandIns.HOME_PASSPHRASE)
                credentials.onConnect()
                idleUntil { !credentials.uiState.value.isConnecting }
                assertEquals(LoadingResultState.instance, credentials.uiState.value.result)

                // In progress: the temporary provision claim, then the pairing claim made from it.
                val progress = activity.daComponent.onboardingInProgressViewModel
                idleUntil { progress.pendingResult != null }
                assertNotNull(progress.pendingResult!!.pairingClaim)
            }
        } finally {
            server.stop()
        }
    }
}
