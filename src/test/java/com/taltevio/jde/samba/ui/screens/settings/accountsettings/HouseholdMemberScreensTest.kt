/*
 * Checks, under Robolectric, that the primary user can open a household member from account
 * settings and remove them, with the result confirmed both on screen and on the backend. Class
 * setup and teardown reuse AccountSettingsScreenTest's, so the backend server and its helpers
 * (signIn, tapRow, waitFor, confirm) are shared with that class. addMember seeds a member over
 * HTTP before the UI starts, and members reads the list back after removal. Both calls use the
 * signed-in session's access token, so signIn must run before either.
 */
package com.taltevio.jde.samba.ui.screens.settings.accountsettings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.AuthSession
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.confirm
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.screen
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.server
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.signIn
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.tapRow
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.waitFor
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.householdmemberdetails.HouseholdMemberDetailsFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResultFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C3: the primary user opens a household member from account settings and removes the profile. */
@RunWith(RobolectricTestRunner::class)
class HouseholdMemberScreensTest {
    companion object {
        /**
         * Delegates to AccountSettingsScreenTest so the server it starts is running before any
         * test here, and stop below shuts it down after the last one.
         */
        @JvmStatic
        @BeforeClass
        fun hosts() = AccountSettingsScreenTest.hosts()

        @JvmStatic
        @AfterClass
        fun stop() = AccountSettingsScreenTest.stop()

        /**
         * A getter, so each use reads the current application's sessionManager; the cast requires
         * that manager to be an AuthSession.
         */
        private val session get() = ApplicationProvider.getApplicationContext<SambaApp>().sessionManager as AuthSession

        /** A member created in the signed-in user's household on the portal stand-in. */
        fun addMember(name: String) {
            // runBlocking lets the token read run synchronously on the test thread, so the bearer
            // header carries the token from the preceding sign-in.
            val token = runBlocking { session.readAccessToken() }
            // A synchronous POST to the members endpoint with a JSON body built from the name; the
            // response is only closed, and its body is not read.
            OkHttpClient().newCall(Request.Builder().url(server.url() + "services/apexrest/sambaapp/household/members")
                .header("Authorization", "Bearer $token")
                .post("""{"name":"$name"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }

        fun members(): String {
            val token = runBlocking { session.readAccessToken() }
            // Same endpoint as addMember but a GET; use closes the response, and body!! throws if
            // there is no body. The raw JSON is returned for substring checks.
            return OkHttpClient().newCall(Request.Builder().url(server.url() + "services/apexrest/sambaapp/household/members")
                .header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }
        }
    }

    @Test
    fun aMemberOpensFromTheListAndIsRemoved() {
        signIn("ida@example.com")
        addMember("Sam")
        // setup() takes the activity through create, start and resume, so the account settings
        // fragment and its list already exist.
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        tapRow((screen(activity) as AccountSettingsFragment).binding.itemsRecycler, "Sam")
        // Navigation to the details screen happens asynchronously after the tap, so the test polls
        // instead of reading the screen at once.
        waitFor { screen(activity) is HouseholdMemberDetailsFragment }
        val details = screen(activity) as HouseholdMemberDetailsFragment
        // Draining the main looper lets pending view updates run before the member's name is read
        // from the binding.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sam", details.binding.householdMemberName.text.toString())

        // The removal starts from the details screen's date cell; confirm() then accepts the
        // confirmation dialog that the click opens.
        details.binding.dateCellView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        waitFor { screen(activity) is AccountSettingsResultFragment }
        val result = screen(activity) as AccountSettingsResultFragment
        // The result title is filled in after navigation, so the test waits for non-empty text
        // before comparing it exactly.
        waitFor { result.binding.descriptiveIllustration.title.isNotEmpty() }
        assertEquals("Sam was removed from the household.", result.binding.descriptiveIllustration.title)
        // Reads the backend's member list to prove the removal reached the server and was not only
        // shown in the UI.
        assertFalse(members().contains("Sam"))
    }
}
