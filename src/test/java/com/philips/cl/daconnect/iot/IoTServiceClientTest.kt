/*
 * Tests the cloud REST client through an OkHttp interceptor instead of the network. The
 * interceptor records every request and answers from a map keyed by method and encoded path; a
 * request with no entry gets a 404 JSON body. Each test fills in answers, calls the client, then
 * checks the recorded request and the mapped models. One test instead runs the client against a
 * local BackendServer with a signed-in session. JUnit creates a new instance for each test, so
 * requests and answers start empty every time.
 */
package com.philips.cl.daconnect.iot

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.philips.cl.daconnect.core.broadcast.DeviceDeletedEvent
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.core.models.MacAddress
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.Version
import com.philips.cl.daconnect.iot.mappers.IoTMappers
import com.philips.cl.daconnect.iot.model.DeviceDeleteOption
import com.philips.cl.daconnect.iot.model.HomeInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer
import standin.signedInCloud
import java.util.concurrent.atomic.AtomicReference

/** The cloud REST calls: the request each builds and how its answer is mapped. */
@RunWith(RobolectricTestRunner::class)
class IoTServiceClientTest {

    private val requests = mutableListOf<Request>()
    private val answers = mutableMapOf<String, Pair<Int, String>>()

    // Answers in process by "METHOD path", so the request the client builds is what is checked.
    private val httpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        requests += request
        // The key uses encodedPath and leaves out the query, so a DELETE carrying force=true still
        // matches its plain path entry.
        val (code, body) = answers["${request.method} ${request.url.encodedPath}"] ?: (404 to """{"message":"not found","code":404}""")
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("HTTP $code")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    /**
     * Held in an AtomicReference so a test can clear it part way through; failuresArriveAsErrors
     * shows that a later null makes the next call fail.
     */
    private val configuration = AtomicReference(FusionConfiguration("eu-west-1", "cloud.test", Tenant("jde"), "mqtt.cloud.test"))
    private val events = LocalEventManager()
    private val client = IoTServiceClient(configuration, httpClient, Gson(), IoTMappers(), events)

    private val device = """{"id":"d-1","homeId":"h-1","localCredentials":null,"macAddress":"AA:BB:CC:DD:EE:FF",
        "thingName":"thing-1","ctn":"CTN1","friendlyName":"Kitchen","isOwner":true,"role":"OWNER"}"""

    @Test
    fun userDevicesAreReadAndMatchedByMacAddress() {
        answers["GET /api/jde/user/self/device"] = 200 to "[$device]"

        val devices = client.userDevices.blockingGet()
        // The URL is built from the configuration's host, with the tenant name as the path segment
        // after api.
        assertEquals("https://cloud.test/api/jde/user/self/device", requests.single().url.toString())
        assertEquals(DeviceId("d-1"), devices.single().id)
        assertEquals(ResourceMemberRole.OWNER, devices.single().myMemberRole)
        assertEquals("thing-1", devices.single().remoteControlInfo.thingName.value)

        // The local MAC address is lower case while the cloud answer has it in upper case, and it
        // still matches, so the comparison ignores case.
        val local = LocalDeviceInfo(null, MacAddress("aa:bb:cc:dd:ee:ff"), Version(), Version(), "CTN1", "brand", 1)
        assertEquals(true, client.canControlDevice(local).blockingGet())
        assertEquals(true, client.isOwner(local).blockingGet())
        val stranger = local.copy(macAddress = MacAddress("11:22:33:44:55:66"))
        assertEquals(false, client.canControlDevice(stranger).blockingGet())
        assertEquals(false, client.isOwner(stranger).blockingGet())
    }

    @Test
    fun deletingADeviceSendsTheOptionAndTellsTheOtherClients() {
        answers["DELETE /api/jde/device/d-1"] = 200 to "{}"
        // Subscribed before the delete so that the broadcast event is captured.
        val deleted = events.observeEvents().test()

        client.deleteDevice("d-1", DeviceDeleteOption.FORCE).test().await().assertComplete()

        // DeviceDeleteOption.FORCE is sent as the force=true query parameter.
        assertEquals("force=true", requests.single().url.query)
        deleted.assertValue(DeviceDeletedEvent(DeviceId("d-1")))
    }

    /** Against the backend stand-in: the created home comes back with the caller as its owner and is among their homes. */
    @Test
    fun aCreatedHomeIsTheCallersOwnAndListed() {
        // Stopped in finally so a failing assertion does not leave the server running.
        val server = BackendServer.start()
        try {
            val cloud = signedInCloud(ApplicationProvider.getApplicationContext(), server).serviceClient

            val home = cloud.createHome(HomeInfo("GB", "en-GB", "Flat", "Europe/London")).blockingGet()

            assertEquals(ResourceMemberRole.OWNER, home.myMemberRole)
            assertEquals("Flat", home.homeInfo.name)
            assertEquals(listOf(home), cloud.getUserHomes().blockingGet().toList())
        } finally {
            server.stop()
        }
    }

    @Test
    fun failuresArriveAsErrors() {
        // No answer is registered for this path, so the interceptor's 404 default applies and
        // arrives as a PlatformHTTPRequestException carrying that status.
        client.getDeviceUsers("d-404").test().await().assertError {
            it is PlatformHTTPRequestException && it.statusCode == 404
        }
        configuration.set(null)
        client.userDevices.test().assertError(DaNoConfigurationException::class.java)
        // Only the first call reached the interceptor: with no configuration, the second call
        // failed before any request was built.
        assertEquals(1, requests.size)
    }

    @Test
    fun waitsForThePairingClaimToTurnActive() {
        answers["GET /api/jde/pairing-claim/c-1"] = 200 to """{"thingName":"thing-1","status":"PENDING"}"""
        // The client keeps polling the claim. After 300 ms of PENDING answers it must still be
        // waiting, and replacing the map entry with ACTIVE lets a later poll complete it. A FAILED
        // status ends in an error instead.
        val waiting = client.subscribeToActivePairingClaimState("c-1", 10_000).test()
        Thread.sleep(300)
        waiting.assertNotComplete()

        answers["GET /api/jde/pairing-claim/c-1"] = 200 to """{"thingName":"thing-1","status":"ACTIVE","deviceId":"d-1"}"""
        waiting.await().assertComplete()

        answers["GET /api/jde/pairing-claim/c-2"] = 200 to """{"thingName":"thing-2","status":"FAILED"}"""
        client.subscribeToActivePairingClaimState("c-2", 10_000).test().await()
            .assertError(PlatformHTTPRequestException::class.java)
    }
}
