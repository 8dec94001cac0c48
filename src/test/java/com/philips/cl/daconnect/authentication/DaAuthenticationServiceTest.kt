/*
 * Checks DaAuthenticationService without a network: the OkHttp interceptor records every request
 * and answers 200 with the JSON held in answer. Federation posts the ID token from the tokens
 * provider and caches the returned user id, so getUserId makes no further call. clearUserData
 * publishes UserLogoutEvent on the shared LocalEventManager and drops that id, so the next
 * federation asks the server again. Tests change answer before calling the service to steer the
 * reply.
 */
package com.philips.cl.daconnect.authentication

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.IdToken
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.broadcast.UserLogoutEvent
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.credentials_provider.MqttConnectionInfoProvider
import com.philips.cl.daconnect.core.credentials_provider.UserIdProvider
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.core.storage.MqttSignatureStorage
import com.philips.cl.daconnect.core.storage.UserIdStorage
import io.reactivex.rxjava3.core.Single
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
import java.util.concurrent.atomic.AtomicReference

/** The signed-in user's id in the cloud (federation), and signing out of the SDK. */
@RunWith(RobolectricTestRunner::class)
class DaAuthenticationServiceTest {

    private val requests = mutableListOf<Request>()
    private var answer = """{"userId":"u-42"}"""
    /**
     * The interceptor never calls proceed, so every request ends here. Response.Builder needs the
     * request, protocol and message set, or build throws.
     */
    private val httpClient = OkHttpClient.Builder().addInterceptor { chain ->
        requests += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(answer.toResponseBody("application/json".toMediaType())).build()
    }.build()
    /**
     * Shared by both providers; its host and tenant make up the request URL checked below.
     */
    private val configuration = AtomicReference(FusionConfiguration("eu-west-1", "cloud.test", Tenant("jde"), "mqtt.cloud.test"))
    private val gson = Gson()
    private val events = LocalEventManager()
    private val tokens = AtomicReference<ClientAuthenticationProvider>(object : ClientAuthenticationProvider {
        override fun getAccessToken(): Single<AccessToken> = Single.just(AccessToken("access"))
        override fun getIdToken(): Single<IdToken> = Single.just(IdToken("id-token"))
    })
    private val service = DaAuthenticationService(
        MqttConnectionInfoProvider(MqttSignatureStorage(), configuration, gson, httpClient),
        UserIdProvider(UserIdStorage(ApplicationProvider.getApplicationContext<Application>()), configuration, gson, httpClient),
        tokens,
        events
    )

    @Test
    fun theUserIdIsFederatedOnceFromTheIdToken() {
        assertEquals(UserId("u-42"), service.federatedUserId().test().await().values().single())
        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("https://cloud.test/api/jde/user/self/get-id", request.url.toString())
        // The request body is written into an okio Buffer to read back the JSON that was sent.
        val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals("id-token", body.get("idToken").asString)

        // Served from the cached id, so the request count stays at one.
        assertEquals(UserId("u-42"), service.getUserId().test().await().values().single())
        assertEquals(1, requests.size)
    }

    @Test
    fun signingOutForgetsTheUserAndTellsTheOtherClients() {
        service.federatedUserId().test().await()
        // Subscribed before signing out so the logout event is caught.
        val logout = events.observeEvents().test()

        service.clearUserData().test().assertComplete()
        logout.assertValue(UserLogoutEvent)

        answer = """{"userId":"u-7"}"""
        // A second request and the new id show that the cached id was cleared.
        assertEquals(UserId("u-7"), service.federatedUserId().test().await().values().single())
        assertEquals(2, requests.size)
    }

    @Test
    fun anAnswerWithoutTheIdIsRejected() {
        answer = """{"other":"x"}"""
        // A 200 reply without userId is rejected as a PlatformHTTPRequestException with code 1000.
        service.federatedUserId().test().await().assertError {
            it is PlatformHTTPRequestException && it.errorResponseCode == 1000
        }
    }
}
