package com.taltevio.jde.samba.ui.webview

import android.Manifest
import android.app.Application
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.google.gson.JsonParser
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.util.Base64
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * G1: the in-app web view where the app opens it: the QR login's frontdoor page on the portal (the backend
 * stand-in) when no browser tab can open it. It loads the page with JavaScript on and file access off, and
 * forgets the page's cookies when it closes; the page it loads approves the member's phone.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    companion object {
        private lateinit var backend: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            backend = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val client = OkHttpClient()

    private fun post(path: String, form: FormBody) = client.newCall(Request.Builder().url(backend.url() + path).post(form).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** The primary user's portal access token (her sign-in on this phone). */
    private fun primaryToken(): String {
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = client.newCall(Request.Builder().url(backend.url() + "services/oauth2/authorize?login_hint=ida@example.com&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        return post("services/oauth2/token", FormBody.Builder().add("grant_type", "authorization_code").add("code", code)
            .add("code_verifier", verifier).build())["access_token"].asString
    }

    @Test
    fun withoutABrowserTheFrontdoorPageOpensInTheWebViewAndApprovesThePhone() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // No browser is installed: a view intent finds no activity.
        shadowOf(context).checkActivities(true)
        val scan = Robolectric.buildActivity(ScanQrCodeActivity::class.java).setup().get()
        val session = (scan.viewModel.sessionManager as AuthSession).userSession
        val token = primaryToken()
        runBlocking {
            session.accessTokenStore.value.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, token)
            session.flagStore.value.putString(PreferenceKey.JDE_ID_TOKEN.key, "id-1")
        }
        // The member's phone asks for a device code; its QR code holds the verification link.
        val device = post("services/oauth2/token", FormBody.Builder().add("response_type", "device_code").build())
        val link = device["verification_uri"].asString + "?user_code=" + device["user_code"].asString

        scan.viewModel.onFrontdoorUrl(link)
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(scan).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val page = shadowOf(scan).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)

        CookieManager.getInstance().setCookie(backend.url(), "sid=$token")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, page).setup()
        val webView = controller.get().findViewById<WebView>(com.jdecoffee.lorbarista.R.id.webView)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith(backend.url() + "secur/frontdoor.jsp?retURL="))
        assertTrue(webView.settings.javaScriptEnabled)
        assertFalse(webView.settings.allowFileAccess)
        // The page the web view loads, as the portal serves it: it approves the member's phone, whose poll then
        // gets its session.
        client.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code) }
        val grant = post("services/oauth2/token", FormBody.Builder().add("grant_type", "device").add("code", device["device_code"].asString).build())
        assertTrue(grant.toString(), grant.has("access_token"))

        controller.destroy()
        assertNull(CookieManager.getInstance().getCookie(backend.url()))
    }
}
