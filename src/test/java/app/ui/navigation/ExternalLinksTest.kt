/*
 * Opens account settings as a signed-in user, taps the edit-profile row, and inspects the intent
 * the app starts. The expected URL is rebuilt from the session's current access token. Server
 * hosts are set up once per class by delegating to AccountSettingsScreenTest.
 */
package app.ui.navigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.session.AuthSession
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest
import com.taltevio.jde.samba.ui.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * G2: an external link as its screen builds it, handed to the browser: the profile page from account settings
 * (the portal's sign-in page, signed with the session's token); without a browser it opens in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinksTest {
    /**
     * Class-wide setup and teardown are taken from AccountSettingsScreenTest, so both test classes
     * run against the same hosts.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AccountSettingsScreenTest.hosts()

        @JvmStatic
        @AfterClass
        fun stop() = AccountSettingsScreenTest.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()

    /** Taps the profile row of account settings; returns the screen that it starts. */
    private fun editProfile(): Intent {
        AccountSettingsScreenTest.signIn("ida@example.com")
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        val list = (AccountSettingsScreenTest.screen(activity) as AccountSettingsFragment).binding.itemsRecycler
        AccountSettingsScreenTest.tapRow(list, activity.getString(R.string.settings_account_settings_edit_profile))
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the first one found
        // is kept in next instead of being read again.
        AccountSettingsScreenTest.waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun profilePage(): String {
        // Reads the token after sign-in, so the expected sid matches the token the screen signed
        // the link with.
        val token = runBlocking { (app.sessionManager as AuthSession).readAccessToken() }
        // The return URL is percent-encoded, its own query separators included as %3F and %26,
        // while deeplinkurl inside it stays unencoded; the token is appended as sid.
        return "https://login.brand.example/secur/frontdoor.jsp?retURL=https%3A%2F%2Fportal.example%2Fs%2Fedit-profile" +
            "%3Flanguage=en%26country=GB%26deeplinkurl=https://deeplinks.vendor.example/editProfile&sid=$token"
    }

    @Test
    fun theProfilePageOpensInTheBrowser() {
        val browser = editProfile()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(profilePage(), browser.dataString)
    }

    @Test
    fun withoutABrowserTheProfilePageOpensInTheWebView() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, which is what a phone without a browser does for ACTION_VIEW.
        shadowOf(app).checkActivities(true)
        val page = editProfile()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The web view receives the same signed URL as an extra instead of as the intent's data.
        assertEquals(profilePage(), page.getStringExtra("webViewUri"))
    }
}
