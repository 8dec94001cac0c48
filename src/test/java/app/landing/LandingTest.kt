package app.landing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.deeplink.DeepLinkActivity
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import dialogs.SambaErrorDialog
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * A8, the sign-in from the landing screen (OnboardingCoordinator) against the backend stand-in: a
 * sign-in button opens the portal's page in the browser; the portal's redirect comes back to the app
 * as a link, whose code signs the session in with the kept verifier; the IoT sign-in follows (it must
 * succeed before the next screen), and the welcome screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class LandingTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    private val session get() = app.sessionManager as AuthSession

    init {
        session.userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
    }

    /** The landing as the intro or the launcher opens it; a sign-in button hands the portal's page to the browser. */
    private fun portalPage(): String {
        val activity = Robolectric.buildActivity(LandingActivity::class.java, LandingActivity.newIntent(app, null)).setup().get()
        activity.findViewById<android.view.View>(R.id.zo_app_button_email_authorize).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        return browser.dataString!!
    }

    /** The browser's part: the portal signs [email] in and redirects to the app's link with the code. */
    private fun browse(page: String, email: String): Uri = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url("$page&login_hint=$email").build()).execute()
        .use { Uri.parse(it.header("Location")) }

    /** The link reaches the app through its link screen, which opens the landing with the code. */
    private fun returnToTheApp(link: Uri): LandingActivity {
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(LandingActivity::class.java, shadowOf(deepLink).nextStartedActivity).setup().get()
    }

    /** Runs the main looper until the landing opens a screen or shows an error. */
    private fun await(activity: LandingActivity): Intent? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            if (activity.supportFragmentManager.fragments.any { it is SambaErrorDialog }) return null
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun signingInAtThePortalReturnsToTheAppAndWelcomesTheUser() {
        val landing = returnToTheApp(browse(portalPage(), "ida@example.com"))
        val next = await(landing)
        assertEquals(WelcomeActivity::class.java.name, next!!.component!!.className)
        assertNotNull(session.getAccessTokenBlocking())
        assertEquals("ida@example.com", runBlocking { session.getUserInfo() }.email)
    }

    /** A code that doesn't fit the kept verifier (a second page was opened since) is refused: the error shows, nobody is signed in. */
    @Test
    fun aCodeThePortalRefusesShowsTheErrorAndSignsNobodyIn() {
        val link = browse(portalPage(), "ida@example.com")
        portalPage()
        val landing = returnToTheApp(link)
        assertNull(await(landing))
        assertFalse(landing.isFinishing)
        assertNull(session.getAccessTokenBlocking())
    }
}
