package com.taltevio.jde.samba.ui.screens.launcher

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import dialogs.SambaErrorDialog
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest
import java.util.Base64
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** A2: the program's start. The launcher (MAIN/LAUNCHER) routes as SambaApp's graph's StartupViewModel decides. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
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

    private fun online() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Starts the launcher and waits (the version check and the session run off the main thread) for the screen it opens. */
    private fun launch(): Pair<LauncherActivity, Intent?> = launchedFrom(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())

    private fun launchedFrom(activity: LauncherActivity, stopAtDialog: Boolean = true): Pair<LauncherActivity, Intent?> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return activity to it }
            if (stopAtDialog && activity.supportFragmentManager.fragments.any { it is SambaErrorDialog }) return activity to null
            Thread.sleep(100)
        }
        return activity to null
    }

    private fun updateDialog(activity: LauncherActivity) = activity.supportFragmentManager.fragments.filterIsInstance<SambaErrorDialog>().single().requireView()

    private fun chooseCountryAndLanguage() =
        (app.sessionManager as AuthSession).userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()

    @Test
    fun theLauncherIsTheAppsEntry() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals(LauncherActivity::class.java.name, app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name)
    }

    /** Offline the launcher opens nothing: it shows the no-internet error and stays. */
    @Test
    fun offlineItShowsTheConnectionError() {
        val (activity, next) = launch()
        assertNull(next)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SambaErrorDialog })
        assertFalse(activity.isFinishing)
    }

    /** A fresh install (no country or language chosen) goes to the country and language choice, and the launcher ends. */
    @Test
    fun aFreshStartAsksForCountryAndLanguage() {
        online()
        val (activity, next) = launch()
        assertEquals(CountryAndLanguageSelectionActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** With a country and language chosen but nobody signed in, the session can't be renewed: the intro, not yet seen, opens for a guest. */
    @Test
    fun signedOutItOpensTheIntro() {
        online()
        chooseCountryAndLanguage()
        val (activity, next) = launch()
        assertEquals(IntroActivity::class.java.name, next!!.component!!.className)
        assertFalse(next.getBooleanExtra("keyIsLoggedInUser", true))
        assertTrue(activity.isFinishing)
    }

    /** A3: a version newer than the installed one (above the minimum) is offered; Skip goes on with the start (here the country choice). */
    @Test
    fun aNewerVersionIsOfferedAndSkipGoesOn() {
        online()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.5"
        val (activity, next) = launch()
        assertNull(next)
        val dialog = updateDialog(activity)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.secondaryActionButton).visibility)
        dialog.findViewById<View>(R.id.secondaryActionButton).performClick()
        val (_, after) = launchedFrom(activity, stopAtDialog = false)
        assertEquals(CountryAndLanguageSelectionActivity::class.java.name, after!!.component!!.className)
    }

    /** A3: below the minimum version the update is forced: no Skip; Update opens the store page the document names, and cancelling closes the app. */
    @Test
    fun belowTheMinimumTheUpdateIsForced() {
        online()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.8.5"
        val (activity, _) = launch()
        val dialog = updateDialog(activity)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.secondaryActionButton).visibility)
        dialog.findViewById<View>(R.id.primaryActionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(server.url() + "store/app", store.dataString)
        assertFalse(activity.isFinishing)
        activity.supportFragmentManager.fragments.filterIsInstance<SambaErrorDialog>().single().let { it.onCancel(it.requireDialog()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** A3's error path: a version check that can't reach its host doesn't stop the start. */
    @Test
    fun anUnreachableVersionCheckLetsTheStartGoOn() {
        online()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.8.5"
        System.setProperty(BackendServer.URL_PROPERTY, "http://127.0.0.1:1/")
        try {
            val (_, next) = launch()
            assertEquals(CountryAndLanguageSelectionActivity::class.java.name, next!!.component!!.className)
        } finally {
            System.setProperty(BackendServer.URL_PROPERTY, server.url())
        }
    }

    /** The portal sign-in of the app's own session, its browser half answered by the stand-in for this PKCE verifier. */
    private fun signIn(email: String) = runBlocking {
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        (app.sessionManager as AuthSession).signIn(JdeLoginParams(code, verifier))
    }

    /** Signed in, with no machine yet: the welcome screen (machine set-up) opens. */
    @Test
    fun signedInWithoutAMachineItWelcomes() {
        online()
        chooseCountryAndLanguage()
        signIn("ida@example.com")
        val (activity, next) = launch()
        assertEquals(WelcomeActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Signed in with a machine among the user's IoT devices (the machine not connected): home opens on its first tab. */
    @Test
    fun signedInWithAMachineItGoesHome() {
        online()
        chooseCountryAndLanguage()
        signIn("kim@example.com")
        val token = runBlocking { (app.sessionManager as AuthSession).readAccessToken() }
        val machine = """{"macAddress":"AA:BB:CC:DD:EE:FF","thingName":"lm-1","ctn":"LM0001","isOwner":true,"role":"OWNER"}"""
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api/jde/user/self/device").header("Authorization", "Bearer $token")
            .post(machine.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val (activity, next) = launch()
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals(0, next.getIntExtra("tabIndex", -1))
        assertTrue(activity.isFinishing)
    }
}
