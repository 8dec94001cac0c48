package com.taltevio.jde.samba.ui.webview

import android.Manifest
import android.app.Application
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * G1: the in-app web view where the app opens it: the QR login's portal page when no browser tab can open it.
 * It loads the page with JavaScript on and file access off, and forgets the page's cookies when it closes.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun withoutABrowserTheLoginPageOpensInTheWebView() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // No browser is installed: a view intent finds no activity.
        shadowOf(context).checkActivities(true)
        val scan = Robolectric.buildActivity(ScanQrCodeActivity::class.java).setup().get()
        val session = (scan.viewModel.sessionManager as AuthSession).userSession
        runBlocking {
            session.accessTokenStore.value.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, "token-1")
            session.flagStore.value.putString(PreferenceKey.JDE_ID_TOKEN.key, "id-1")
        }

        scan.viewModel.onFrontdoorUrl("https://account.brewhouse.example/device?code=AB12")
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(scan).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val page = shadowOf(scan).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)

        CookieManager.getInstance().setCookie("https://account.brewhouse.example", "sid=token-1")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, page).setup()
        val webView = controller.get().findViewById<WebView>(com.jdecoffee.lorbarista.R.id.webView)
        assertEquals("https://account.brewhouse.example/secur/frontdoor.jsp?retURL=" +
            "https%3A%2F%2Faccount.brewhouse.example%2Fdevice%3Fcode%3DAB12&sid=token-1", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertFalse(webView.settings.allowFileAccess)

        controller.destroy()
        assertNull(CookieManager.getInstance().getCookie("https://account.brewhouse.example"))
    }
}
