/*
 * Tests how MqttConnectionInfoProvider.fetch turns a token provider into MQTT connection info. It
 * posts to the tenant's signature endpoint and joins the signature, the access token and the
 * WebSocket URL. An interceptor answers and records every call in process, so the tests can read
 * and count the requests. Results are cached per access token until invalidate is called. A
 * missing token provider, a missing configuration and a rejected call each end the Single with a
 * distinct exception.
 */
package com.philips.cl.daconnect.core.credentials_provider

import com.google.gson.Gson
import com.philips.cl.daconnect.authentication.ClientAuthenticationProvider
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.IdToken
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.DaNoTokenProviderException
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.core.storage.MqttSignatureStorage
import io.reactivex.rxjava3.core.Single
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
import java.util.concurrent.atomic.AtomicReference

/** The MQTT credentials: signature request, its cache per access token, and the error paths. */
@RunWith(RobolectricTestRunner::class)
class MqttConnectionInfoProviderTest {

    /**
     * Holds every request sent, in order; its size shows whether a fetch went to the network or
     * was served from the cache.
     */
    private val requests = mutableListOf<Request>()
    /**
     * Counted per call and put into the signature, so sig-1 versus sig-2 shows which call
     * answered.
     */
    private var signatureCount = 0
    /**
     * A 200 gives a signature body; any other code gives an error body with a message and a
     * numeric code.
     */
    private var answerCode = 200

    // Answers the cloud's signature call in process, so the request the SDK builds is checked.
    private val httpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        requests += request
        signatureCount++
        val body = if (answerCode == 200) """{"signature":"sig-$signatureCount"}"""
        else """{"message":"token expired","code":4011}"""
        // Response.Builder needs request, protocol, code and message before build, so all four are
        // set even though no network is used.
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(answerCode).message("HTTP $answerCode")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    /**
     * Shared by reference with the provider, so setting it to null later in a test is seen by the
     * next fetch.
     */
    private val configuration = AtomicReference(
        FusionConfiguration("eu-west-1", "cloud.test", Tenant("jde"), "mqtt.cloud.test")
    )
    private val provider = MqttConnectionInfoProvider(MqttSignatureStorage(), configuration, Gson(), httpClient)

    private fun tokens(token: String) = object : ClientAuthenticationProvider {
        override fun getAccessToken(): Single<AccessToken> = Single.just(AccessToken(token))
        override fun getIdToken(): Single<IdToken> = Single.just(IdToken("id-$token"))
    }

    @Test
    fun fetchesASignatureOncePerAccessToken() {
        val first = provider.fetch(tokens("t1")).blockingGet()
        assertEquals("https://cloud.test/api/jde/user/self/signature", requests.single().url.toString())
        assertEquals("sig-1", first.mqttSignature.value)
        assertEquals("t1", first.accessToken.value)
        assertEquals("wss://mqtt.cloud.test:443/mqtt", first.webSocketUrl.url)

        // The same token again makes no new request, and sig-1 comes back from the cache.
        val again = provider.fetch(tokens("t1")).blockingGet()
        assertEquals(1, requests.size)
        assertEquals("sig-1", again.mqttSignature.value)

        // Token t2 misses the cache, so a second call is made and returns sig-2.
        val refreshed = provider.fetch(tokens("t2")).blockingGet()
        assertEquals(2, requests.size)
        assertEquals("sig-2", refreshed.mqttSignature.value)

        // invalidate drops the cached entry, so even the unchanged t2 costs a third call.
        provider.invalidate()
        provider.fetch(tokens("t2")).blockingGet()
        assertEquals(3, requests.size)
    }

    @Test
    fun missingProviderOrConfigurationFailTheStream() {
        provider.fetch(null).test().assertError(DaNoTokenProviderException::class.java)
        // The null provider is checked while the configuration is still set, so each error arises
        // on its own.
        configuration.set(null)
        provider.fetch(tokens("t1")).test().assertError(DaNoConfigurationException::class.java)
    }

    @Test
    fun aRejectedCallCarriesTheCloudsErrorCode() {
        answerCode = 401
        // await lets the Single finish before the check; the body's message and code 4011 are
        // carried beside the HTTP status 401.
        provider.fetch(tokens("t1")).test().await().assertError { error ->
            error is PlatformHTTPRequestException && error.statusCode == 401 &&
                error.errorResponseCode == 4011 && error.message == "token expired"
        }
    }
}
