package app.devicelink

import android.os.Looper
import app.auth2.LoginResult
import app.brew4.IotSessionContract
import app.session.SessionListener
import auth.params.JdeLoginParams
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer
import java.lang.reflect.Proxy
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64

/**
 * Job C5 against the backend stand-in: the member's phone shows its device code as a QR link and keeps polling
 * while the code waits; once the primary user approves it on the frontdoor page, the phone keeps the session,
 * signs in to the IoT cloud and goes on to the members list.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceLinkTest {
    private val backend = BackendServer.start()
    private val client = OkHttpClient()
    private val auth = JdeAuthRepository(JdeAuthRemoteSource(Retrofit.Builder().baseUrl(backend.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
        .create(PlainJsonApiService::class.java)))

    @After
    fun stop() = backend.stop()

    /** The primary user's access token: the portal's browser sign-in, its code exchanged. */
    private fun primaryToken(): String {
        val verifier = "a-code-verifier-of-some-length"
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(backend.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder()
            .withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }.substringAfter("code=")
        return runBlocking { auth.login(JdeLoginParams(code, verifier)).authToken }
    }

    /** Runs the main looper a fake second at a time (the poll waits its interval there) until [done]. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
    }

    @Test
    fun anApprovedCodeSignsThePhoneInAndGoesOn() {
        val saved = mutableListOf<LoginResult>()
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, method, args ->
            if (method.name != "saveSession") throw UnsupportedOperationException(method.name)
            saved += args[0] as LoginResult
            Unit
        } as SessionListener
        var iotSignIns = 0
        val iot = object : IotSessionContract {
            override suspend fun signIn() { iotSignIns++ }
        }
        val viewModel = DeviceLinkViewModel(auth, auth, iot, session)
        val events = mutableListOf<Any?>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }

        until { viewModel.errorMessageState.value != null }
        val qr = (viewModel.errorMessageState.value as QrContent).qrCodeUrl
        assertTrue(qr, qr.startsWith(backend.url() + "setup/connect?user_code="))
        // three polls while the code waits: the portal refuses them and the phone goes on polling
        var fakeSeconds = 0
        until { ++fakeSeconds > 16 }
        assertTrue(saved.isEmpty() && events.isEmpty())

        client.newCall(Request.Builder().url(backend.url() + "secur/frontdoor.jsp?retURL=" +
            URLEncoder.encode(qr, "UTF-8") + "&sid=" + primaryToken()).build()).execute().use { assertEquals(200, it.code) }
        until { events.isNotEmpty() }

        assertTrue(events.single() is DeviceLinkState)
        assertEquals(1, saved.size)
        assertEquals(1, iotSignIns)
    }
}
