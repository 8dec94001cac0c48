package com.taltevio.jde.samba.ui.screens.joinhousehold

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.joinhousehold.generateqrcode.GenerateQrCodeFragment
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.devicelink.QrContent
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.google.gson.JsonParser
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.pellera.PelleRaFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.success.CreateMemberProfileSuccessFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest.Companion.rows
import dialogs.SambaErrorDialog
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** C5 through its activity: the member's phone shows its device code as a QR code that reads back as the verification link. */
@RunWith(RobolectricTestRunner::class)
class JoinHouseholdTest {
    companion object {
        /**
         * Set in startBackend before any test runs; every helper builds its URLs from url().
         */
        private lateinit var backend: BackendServer

        /** Before the Application, so the graph's auth source reads the stand-in's URL. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    @Test
    fun theQrScreenShowsTheDeviceCodeLink() {
        val activity = Robolectric.buildActivity(JoinHouseholdActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.join_household_nav_host) as NavHostFragment
        // Idling lets the nav host attach its start destination before it is read below.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as GenerateQrCodeFragment
        val image = screen.binding.qrCodeImage
        // Polls at most 3000 times with 10 ms sleeps, about 30 s, until the QR image is set; once
        // a drawable is present the remaining passes do nothing. If no image ever arrives, the
        // cast below fails.
        repeat(3000) { if (image.drawable == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies the pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing throws instead of returning null when no QR code is found, so a blank image fails
        // here.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The decoded text doubles as the failure message, so a wrong link is shown in the report.
        assertTrue(text, text.startsWith(backend.url() + "setup/connect?user_code="))
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own client.
     */
    private val client = OkHttpClient()

    /** The primary user's portal token (her own phone's sign-in), with a member "Sam" in her household. */
    private fun primaryWithMember(email: String): String {
        val verifier = "a-verifier-of-some-length"
        // S256 PKCE challenge: the SHA-256 digest of the verifier, base64url-encoded without
        // padding.
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = client.newCall(Request.Builder().url(backend.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        // Exchanges the code for a token, sending the verifier whose hash went into the challenge
        // above.
        val token = client.newCall(Request.Builder().url(backend.url() + "services/oauth2/token").post(FormBody.Builder()
            .add("grant_type", "authorization_code").add("code", code).add("code_verifier", verifier).build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
        // Adds the member "Sam" as the primary user; the response is closed without its status
        // being checked.
        client.newCall(Request.Builder().url(backend.url() + "services/apexrest/sambaapp/household/members").header("Authorization", "Bearer $token")
            .post("""{"name":"Sam"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        return token
    }

    private fun screen(activity: JoinHouseholdActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.join_household_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper a fake second at a time (the device-code poll waits its interval there) until [done]. */
    private fun until(done: () -> Boolean) {
        // A 30 s wall-clock limit. Each pass moves the looper's clock forward 1 s, so delayed poll
        // tasks fire, then sleeps 20 ms so background threads can move on.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
    }

    /** The QR screen, approved on the frontdoor page by the primary user: the phone goes on to her household's members. */
    private fun approved(email: String): JoinHouseholdActivity {
        // Stores country and language with commit, which writes synchronously, before the activity
        // starts.
        ApplicationProvider.getApplicationContext<Context>().let { (it as SambaApp).sessionManager as AuthSession }.userSession.drinkStore.value
            .getPreferences().edit().putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        // The member must exist before the phone is approved, so the list has a row to show.
        val token = primaryWithMember(email)
        val activity = Robolectric.buildActivity(JoinHouseholdActivity::class.java).setup().get()
        val qr = screen(activity) as GenerateQrCodeFragment
        until { qr.viewModel.errorMessageFlow.value != null }
        // Whatever the flow holds is cast to QrContent; any other type throws here.
        val link = (qr.viewModel.errorMessageFlow.value as QrContent).qrCodeUrl
        // Opening the frontdoor page with the primary user's token as sid approves the device code
        // in the link; a 200 answer is required.
        client.newCall(Request.Builder().url(backend.url() + "secur/frontdoor.jsp?retURL=" + URLEncoder.encode(link, "UTF-8") + "&sid=" + token).build())
            .execute().use { assertEquals(200, it.code) }
        // Waits both for the list destination and for its RecyclerView to lay out at least one
        // row.
        until { screen(activity) is MembersListFragment && (screen(activity) as MembersListFragment).binding.rvHouseholdMembers.childCount > 0 }
        return activity
    }

    /** C5 after the QR code: the members list, a new profile (with the analytics explanation on the way), its success, home. */
    @Test
    fun anApprovedPhoneCreatesAMemberProfileAndGoesHome() {
        val activity = approved("ida@example.com")
        val list = screen(activity) as MembersListFragment
        // The expected title is formatted with "ida", the part of the sign-in email before the @.
        assertEquals(activity.getString(R.string.secondary_users_join_household_title, "ida"), list.binding.title.text.toString())
        // rows pairs each row view with its text; the second element is the member name.
        assertEquals(listOf("Sam"), rows(list.binding.rvHouseholdMembers).map { it.second })

        list.binding.mbJoinHousehold.performClick()
        until { screen(activity) is CreateMemberProfileFragment }
        val form = screen(activity) as CreateMemberProfileFragment
        assertEquals(activity.getString(R.string.secondary_users_create_profile_name), form.binding.nameInput.label)
        // Create stays disabled until a name is entered.
        assertTrue(!form.binding.createButton.isEnabled)
        form.binding.nameInput.text = "Jo"
        // Idling runs the update that enables the button.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.binding.createButton.isEnabled)
        form.binding.pelleRaButton.performClick()
        until { screen(activity) is PelleRaFragment }
        // Going back from the analytics explanation must return to the form.
        activity.onBackPressedDispatcher.onBackPressed()
        until { screen(activity) is CreateMemberProfileFragment }

        (screen(activity) as CreateMemberProfileFragment).binding.createButton.performClick()
        // Create is clicked on the form found after going back, without entering the name again.
        until { screen(activity) is CreateMemberProfileSuccessFragment }
        val success = screen(activity) as CreateMemberProfileSuccessFragment
        // The success description is filled in later, so the test waits until it is non-empty.
        until { success.binding.descriptiveIllustrationView.description.isNotEmpty() }
        assertEquals(activity.getString(R.string.secondary_users_user_created_description, "ida"), success.binding.descriptiveIllustrationView.description)
        success.binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Continue both starts home and finishes the join-household activity.
        assertTrue(activity.isFinishing)
    }

    /** Picking a member while the primary user has no machine paired: the not-paired dialog shows, and the list stays. */
    @Test
    fun pickingAMemberWithoutAPairedMachineShowsTheNotPairedDialog() {
        val activity = approved("kim@example.com")
        val list = screen(activity) as MembersListFragment
        // The click goes to the row's first child rather than to the row itself.
        rows(list.binding.rvHouseholdMembers).single().first.let { row -> (row as android.view.ViewGroup).getChildAt(0).performClick() }
        // The dialog is added to the list's parent fragment manager, so it is searched for there.
        until { list.parentFragmentManager.fragments.any { it is SambaErrorDialog } }
        val dialog = list.parentFragmentManager.fragments.filterIsInstance<SambaErrorDialog>().single()
        // The dialog's text is read from its "SambaError_description" argument.
        assertEquals(activity.getString(R.string.error_secondary_user_machine_not_paired), dialog.requireArguments().getString("SambaError_description"))
        assertTrue(screen(activity) is MembersListFragment)
    }
}
