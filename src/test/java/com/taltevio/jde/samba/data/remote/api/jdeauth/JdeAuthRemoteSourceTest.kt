/*
 * Tests the auth source against a MockWebServer. Each test queues canned responses, calls the
 * source, then reads the recorded requests with takeRequest in arrival order to check paths, form
 * fields and headers. The failure test maps status codes and bodies to ApiError types. The last
 * test uses a local BackendServer for the device-code flow.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth

import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.DeviceCodeRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PollForVerificationStatusRequest
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer

/** The sign-in source against a local OAuth2 server: form fields sent, tokens read, errors mapped. */
@RunWith(RobolectricTestRunner::class)
class JdeAuthRemoteSourceTest {
    /**
     * Started at construction so server.url can be used in the source initializer below; it is
     * shut down after each test.
     */
    private val server = MockWebServer().apply { start() }

    // Built as the object graph builds it: the auth host's Retrofit with the JSON converter.
    private val source = JdeAuthRemoteSource(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(PlainJsonApiService::class.java),
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun loginSendsTheAuthorizationCodeGrantAndReadsTheTokens() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"access_token":"a1","refresh_token":"r1","id_token":"i1","scope":"api"}"""))

        val tokens = source.login(JdeLoginRequest("c0de", "client", "app://callback", "verifier"))

        val sent = server.takeRequest()
        assertEquals("/services/oauth2/token", sent.path)
        // The form is split on & into a set, so the check does not depend on field order.
        val form = sent.body.readUtf8().split("&").toSet()
        assertTrue(form.containsAll(setOf("grant_type=authorization_code", "code=c0de", "client_id=client",
            "redirect_uri=app%3A%2F%2Fcallback", "code_verifier=verifier")))
        assertEquals(Triple("a1", "r1", "i1"), Triple(tokens.accessToken, tokens.refreshToken, tokens.idToken))
    }

    @Test
    fun refreshAndUserInfoCarryTheirTokens() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"access_token":"a2","id_token":"i2"}"""))
        // Responses are served in queue order: the first goes to the refresh call and the second
        // to the user info call.
        server.enqueue(MockResponse().setBody("""{"sub":"user-1","email":"u@example.org"}"""))

        val refreshed = source.refreshToken(JdeRefreshTokenRequest("r1", "client"))
        val info = source.fetchUserInfo(UserInfoRequest(refreshed.accessToken))

        // takeRequest returns requests in arrival order, so this one is the refresh request.
        assertTrue(server.takeRequest().body.readUtf8().split("&").containsAll(listOf("refresh_token=r1", "grant_type=refresh_token")))
        val userInfo = server.takeRequest()
        assertEquals("/services/oauth2/userinfo", userInfo.path)
        // The refreshed access token is sent as a Bearer Authorization header.
        assertEquals("Bearer a2", userInfo.getHeader("Authorization"))
        assertEquals("user-1", info.sub)
    }

    @Test
    fun failuresBecomeApiErrors() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant","error_description":"expired"}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>oops</html>"))

        // The four calls consume the four queued responses in order: 401, 503, 400, then 500.
        val errors = List(4) {
            runCatching { source.refreshToken(JdeRefreshTokenRequest("r1", "client")) }.exceptionOrNull()
        }

        assertTrue(errors[0] is ApiError.Unauthorized)
        assertTrue(errors[1] is ApiError.ServiceUnavailable)
        // A 400 with an error body becomes a JdeError holding the error and description fields,
        // while a 500 with a non-JSON body falls through to Unknown.
        assertEquals(ApiError.JdeError("invalid_grant", "expired"), errors[2])
        assertTrue(errors[3] is ApiError.Unknown)
    }

    @Test
    fun deviceLinkingGetsACodeAndWaitsForItsApproval() = runBlocking {
        val backend = BackendServer.start()
        try {
            val portal = JdeAuthRemoteSource(
                Retrofit.Builder().baseUrl(backend.url())
                    .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                    .build().create(PlainJsonApiService::class.java),
            )

            val code = portal.requestDeviceCode(DeviceCodeRequest())
            // Polling right after the code is issued fails with authorization_pending, because the
            // code has not been approved.
            val pending = runCatching { portal.pollForVerificationStatus(PollForVerificationStatusRequest(code = code.deviceCode)) }

            assertTrue(code.userCode.isNotEmpty() && code.verificationUri.startsWith(backend.url()) && code.interval > 0)
            assertEquals("authorization_pending", (pending.exceptionOrNull() as ApiError.JdeError).error)
        } finally {
            // Stopped in finally so a failing call does not leave the backend running.
            backend.stop()
        }
    }
}
