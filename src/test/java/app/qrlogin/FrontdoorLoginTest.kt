/*
 * Checks that ScanQrCodeViewModel turns a scanned URL into an OpenAutoLoginUrl event aimed at the
 * frontdoor page. The anonymous SessionListener returns credentials whose first value, "token-1",
 * must appear as sid; its other methods return null or Unit, or throw if the view model calls
 * them. The expected base URL comes from a system property when it is set, and from the default
 * account host otherwise.
 */
package app.qrlogin

import android.os.Looper
import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.auth3.JdeCredentials
import auth.params.JdeLoginParams
import app.config.Space
import app.session.SessionListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job C4: a scanned member QR opens the frontdoor login, its return URL encoded and signed with the session's token. */
@RunWith(RobolectricTestRunner::class)
class FrontdoorLoginTest {

    private val session = object : SessionListener {
        override fun getAccessTokenBlocking(): String? = null
        override fun language(): String? = null
        override fun country(): String? = null
        override suspend fun getUserInfo(): UserInfo = error("not used")
        override suspend fun loadSpace(): Space = error("not used")
        override suspend fun ensureLoggedIn() = Unit
        override suspend fun refreshSession() = Unit
        override suspend fun syncOnIo() = Unit
        override suspend fun getCredentials() = JdeCredentials("token-1", "id-1")
        override suspend fun getMemberId(): String? = null
        override suspend fun signIn(params: JdeLoginParams) = Unit
        override suspend fun loadGuestSession(): String? = null
        override suspend fun saveSession(result: app.auth2.LoginResult) = Unit
        override suspend fun clearSession() = Unit
        override suspend fun getUserType(): ButtonStyle = error("not used")
        override suspend fun getGuestProfileIdCoroutine(): String? = null
        override suspend fun getAccessTokenCoroutine(): String? = null
    }

    @Test
    fun scannedUrlOpensTheFrontdoorWithTheSessionToken() {
        val viewModel = ScanQrCodeViewModel(session)
        // The scanned URL holds a space and a second query parameter so that the encoding of both
        // is checked.
        viewModel.onFrontdoorUrl("https://account.brewhouse.example/device?user_code=AB CD&x=1")
        // Idles the main looper so that the event posted by onFrontdoorUrl is emitted before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // retURL is the whole scanned URL form-encoded: "://" becomes %3A%2F%2F, "?" becomes %3F,
        // "=" becomes %3D, "&" becomes %26 and the space becomes "+". sid is appended after it
        // without encoding.
        assertEquals(
            OpenAutoLoginUrl(
                System.getProperty("standin.backend.url", "https://account.brewhouse.example/") + "secur/frontdoor.jsp?retURL=" +
                    "https%3A%2F%2Faccount.brewhouse.example%2Fdevice%3Fuser_code%3DAB+CD%26x%3D1&sid=token-1",
            ),
            runBlocking { viewModel.eventFlow.first() },
        )
    }
}
