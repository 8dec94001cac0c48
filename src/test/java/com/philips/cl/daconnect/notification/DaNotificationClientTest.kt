/*
 * Checks push registration through an interceptor that records each request and always answers 200
 * with an empty JSON object. One test reads the PUT body back out of the recorded request and
 * checks the fields derived from the locale, time zone and provider. The other shows that bad
 * input and a missing configuration both fail without any request being recorded.
 */
package com.philips.cl.daconnect.notification

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.notification.mappers.DeviceNotificationConfigMapper
import com.philips.cl.daconnect.notification.model.PushProvider
import com.philips.cl.daconnect.notification.model.RegisterNotificationInfo
import com.philips.cl.daconnect.notification.model.UniqueDeviceId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference

/** Push registration: the request the cloud gets, and the calls that fail before sending. */
@RunWith(RobolectricTestRunner::class)
class DaNotificationClientTest {

    private val requests = mutableListOf<Request>()
    private val httpClient = OkHttpClient.Builder().addInterceptor { chain ->
        requests += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{}".toResponseBody("application/json".toMediaType())).build()
    }.build()
    private val configuration = AtomicReference(FusionConfiguration("eu-west-1", "cloud.test", Tenant("jde"), "mqtt.cloud.test"))
    private val client = DaNotificationClient(httpClient, Gson(), configuration, DeviceNotificationConfigMapper())

    /**
     * The time zone, token, provider and device id are fixed; only the locale varies between
     * tests.
     */
    private fun info(locale: Locale) = RegisterNotificationInfo(
        TimeZone.getTimeZone("Europe/Amsterdam"), locale, "push-token", PushProvider.FIREBASE, UniqueDeviceId("phone-1")
    )

    @Test
    fun registerPutsThePhonesPushSettings() {
        client.register(info(Locale("nl", "NL"))).test().await().assertComplete()

        val request = requests.single()
        assertEquals("PUT", request.method)
        // The unique device id becomes the last path segment under the user's notification
        // resource.
        assertEquals("https://cloud.test/api/jde/user/self/notification/phone-1", request.url.toString())
        // The request body is written into an okio Buffer so it can be read back as UTF-8 JSON.
        val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        // country comes from the locale's country and locale is its language-country tag;
        // PushProvider.FIREBASE is sent as FCM.
        assertEquals("NL", body.get("country").asString)
        assertEquals("nl-NL", body.get("locale").asString)
        assertEquals("FCM", body.get("pushProvider").asString)
        assertEquals("Europe/Amsterdam", body.get("timezone").asString)
    }

    @Test
    fun aLocaleWithoutCountryOrNoConfigurationFailsBeforeSending() {
        client.register(info(Locale("nl"))).test().assertError(IllegalArgumentException::class.java)
        configuration.set(null)
        client.register(info(Locale("nl", "NL"))).test().assertError(Exception::class.java)
        // No recorded requests proves that both failures happened before anything was sent.
        assertEquals(0, requests.size)
    }
}
