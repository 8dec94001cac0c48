package com.taltevio.jde.samba.ui.screens.settings.accountsettings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResultFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.MessageDigest
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** C1 and C2: account settings for a signed-in user, its rows, and the result screen its actions end on. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsScreenTest {
    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()

        private val app get() = ApplicationProvider.getApplicationContext<SambaApp>()

        /** The portal sign-in of the app's own session (as in LauncherActivityTest), country and language chosen. */
        fun signIn(email: String) = runBlocking {
            (app.sessionManager as AuthSession).userSession.drinkStore.value.getPreferences().edit()
                .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
            val verifier = "a-verifier-of-some-length"
            val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
            val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
                .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
            (app.sessionManager as AuthSession).signIn(JdeLoginParams(code, verifier))
        }

        /** Idles the main looper (the loads run off it) until [done] holds. */
        fun waitFor(done: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        fun screen(activity: AccountSettingsActivity): Fragment =
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment!!

        /** Taps the list row that shows [text]. */
        fun tapRow(list: RecyclerView, text: String) {
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                rows(list).firstOrNull { it.second == text }?.let { it.first.performClick(); break }
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun rows(list: RecyclerView): List<Pair<View, String>> = (0 until list.childCount).map { list.getChildAt(it) }
            .map { row -> row to texts(row).joinToString(" ") }

        private fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun confirm(): Dialog {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return dialog
        }
    }

    /** Signed in, the list shows the user's rows; log out asks first, then signs out and the result screen says so; OK closes. */
    @Test
    fun logOutFromTheListEndsOnTheResultScreen() {
        signIn("ida@example.com")
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        val list = (screen(activity) as AccountSettingsFragment).binding.itemsRecycler
        tapRow(list, activity.getString(R.string.settings_account_settings_log_out))
        confirm()
        waitFor { screen(activity) is AccountSettingsResultFragment }
        val result = screen(activity) as AccountSettingsResultFragment
        waitFor { result.binding.descriptiveIllustration.title.isNotEmpty() }
        assertEquals(activity.getString(R.string.account_logout_title), result.binding.descriptiveIllustration.title)
        assertNull((app.sessionManager as AuthSession).getAccessTokenBlocking())
        result.binding.okButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
