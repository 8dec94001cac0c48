package com.taltevio.jde.samba.ui.screens.launcher

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity
import dialogs.SambaErrorDialog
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
    private fun launch(): Pair<LauncherActivity, Intent?> {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return activity to it }
            if (activity.supportFragmentManager.fragments.any { it is SambaErrorDialog }) return activity to null
            Thread.sleep(100)
        }
        return activity to null
    }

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
}
