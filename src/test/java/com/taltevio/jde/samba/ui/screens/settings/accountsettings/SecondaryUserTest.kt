/*
 * Covers a household member's (secondary user's) phone in two places: account settings and app
 * launch. memberPhone prepares each case by signing in the household's account, adding a member,
 * and writing the secondary-user flag and a member id into the drink store's preferences, so the
 * app runs as that member. A null name stores an id that was never added, which simulates a member
 * who was removed. online() gives the active network internet and validated capabilities so that
 * launch checks see a connection, and launch() polls the launcher until it starts an activity or
 * shows a SambaErrorDialog.
 */
package com.taltevio.jde.samba.ui.screens.settings.accountsettings

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.screen
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.signIn
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.tapRow
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.waitFor
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.HouseholdMemberScreensTest.Companion.addMember
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.HouseholdMemberScreensTest.Companion.members
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment
import dialogs.SambaErrorDialog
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.Finger

/** C6 (and C3's profile edit): a household member's phone, checked at launch and in account settings. */
@RunWith(RobolectricTestRunner::class)
class SecondaryUserTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AccountSettingsScreenTest.hosts()

        @JvmStatic
        @AfterClass
        fun stop() = AccountSettingsScreenTest.stop()

        private val app get() = ApplicationProvider.getApplicationContext<SambaApp>()
        /**
         * Cast as in the other account-settings tests; signIn must have run for the token checks
         * below to mean anything.
         */
        private val session get() = app.sessionManager as AuthSession

        /** Signed in on the household's account, the phone is the member [name] picked it for (its id), or one no longer there. */
        fun memberPhone(name: String?): String {
            // The member is added even when name is null, so the household is never empty and only
            // the stored id fails to match.
            signIn("ida@example.com")
            addMember("Sam")
            // Walks payload.householdMembers and takes the id of the first entry with the exact
            // name; first() throws if none matches. A null name skips the lookup and uses a fixed
            // id that is never created.
            val id = name?.let { n -> JsonParser.parseString(members()).asJsonObject["payload"].asJsonObject["householdMembers"].asJsonArray
                .map { it.asJsonObject }.first { it["name"].asString == n }["id"].asString } ?: "a-removed-member"
            // commit() writes synchronously, so the flag and id are stored before the activity
            // built next reads them. This runs after signIn because the drink store belongs to the
            // signed-in userSession.
            session.userSession.drinkStore.value.getPreferences().edit().putBoolean(PreferenceKey.SECONDARY_USER_FLAG.key, true)
                .putString(PreferenceKey.SECONDARY_USER_ID.key, id).commit()
            return id
        }
    }

    private fun online() {
        // Robolectric's shadow connectivity service is configured so that whatever network the
        // launcher queries reports both capabilities.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Both INTERNET and VALIDATED are set because a connectivity check may require a validated
        // network, not only one that claims internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** In settings the member sees their own rows; the profile edit saves the new name and returns to account settings. */
    @Test
    fun aMemberRenamesTheirProfileFromAccountSettings() {
        memberPhone("Sam")
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        // The row is matched by its localized label, so this test depends on the string resource
        // and not on the row's position.
        tapRow((screen(activity) as AccountSettingsFragment).binding.itemsRecycler, activity.getString(R.string.settings_profile_settings_edit_profile))
        waitFor { screen(activity) is EditProfileFragment }
        val edit = screen(activity) as EditProfileFragment
        // The name field is prefilled from the backend asynchronously, so the test waits until it
        // shows the member's current name.
        waitFor { edit.binding.nameInput.text == "Sam" }
        assertEquals(activity.getString(R.string.secondary_users_create_profile_name), edit.binding.nameInput.label)
        // Save starts disabled while the name is unchanged.
        assertTrue(!edit.binding.saveButton.isEnabled)
        // Ticking the profile warning and unticking it keeps the name the member types.
        Finger.tap(edit.binding.profileWarningCheckBox)
        Finger.tap(edit.binding.profileWarningCheckBox)
        // Setting the text directly skips typing; idling the looper lets the field's listeners run
        // before the value is checked and Save is clicked.
        edit.binding.nameInput.text = "Samuel"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Samuel", edit.binding.nameInput.text)
        edit.binding.saveButton.performClick()
        // peekNextStartedActivity does not consume the intent, so the assertion below can still
        // read it with nextStartedActivity.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AccountSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The quotes make the check match the JSON string value exactly, so a value that only
        // contains the new name would not pass.
        assertTrue(members().contains("\"Samuel\""))
    }

    /** In settings, a member whose profile is gone is told the session ended; logging in again starts over at country and language. */
    @Test
    fun aMemberGoneFromTheHouseholdIsSentToSignInAgain() {
        memberPhone(null)
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        // The session-ended dialog only appears after the app looks up the stored member id and
        // fails to find it, so the test waits for it.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CountryAndLanguageSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // A null access token shows that confirming the dialog signed the user out before
        // restarting at country and language.
        assertNull(session.getAccessTokenBlocking())
    }

    /**
     * Returns the launcher and the intent it started, or null if it showed a SambaErrorDialog or
     * the loop ran out. The loop runs 300 rounds of idle plus a 100 ms sleep, about 30 seconds in
     * all.
     */
    private fun launch(): Pair<LauncherActivity, android.content.Intent?> {
        online()
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return leaves launch itself, because repeat is inline, so the first started
            // intent ends the polling.
            shadowOf(activity).nextStartedActivity?.let { return activity to it }
            if (activity.supportFragmentManager.fragments.any { it is SambaErrorDialog }) return activity to null
            Thread.sleep(100)
        }
        return activity to null
    }

    /** At launch, a member whose household has no machine paired gets the not-paired dialog. */
    @Test
    fun atLaunchAMemberWithoutAPairedMachineIsToldSo() {
        memberPhone("Sam")
        val (activity, next) = launch()
        assertNull(next)
        // single() fails unless exactly one SambaErrorDialog is attached, so a repeated dialog
        // would also fail the test.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SambaErrorDialog>().single()
        // The message is read from the dialog's arguments by key, not from its views.
        assertEquals(activity.getString(R.string.error_secondary_user_machine_not_paired), dialog.requireArguments().getString("SambaError_description"))
    }

    /** At launch, a member whose profile was removed is signed out and starts over at country and language. */
    @Test
    fun atLaunchAMemberNoLongerInTheHouseholdStartsOver() {
        memberPhone(null)
        val (activity, next) = launch()
        // next!! fails if the launcher stopped at an error dialog instead of starting the country
        // and language activity.
        assertEquals(CountryAndLanguageSelectionActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(session.getAccessTokenBlocking())
    }
}
