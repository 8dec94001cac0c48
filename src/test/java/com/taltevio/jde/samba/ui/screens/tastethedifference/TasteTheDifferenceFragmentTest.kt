package com.taltevio.jde.samba.ui.screens.tastethedifference

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import app.di.factory.AppComponent2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.taltevio.jde.samba.SambaApp
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import home.Home
import home.QuizResult
import org.robolectric.Robolectric
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.ComposeTexts
import standin.backend.BackendServer

/**
 * D13: taste the difference, the quiz results' last page: its done button starts home afresh; its buy-machine card
 * opens the machine's shop link.
 */
@RunWith(RobolectricTestRunner::class)
class TasteTheDifferenceFragmentTest {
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

    /**
     * The user's route: the quiz's end opens its results (the flavour profile page, as BaristaQuizActivity opens it),
     * whose next button goes on through flavour_profile_nav_graph's navigateToTasteTheDifference.
     */
    private fun open(): Pair<FlavourProfileDetailsActivity, TasteTheDifferenceFragment> {
        Home.signInWithMachine(server, "kim@example.com")
        QuizResult.answerIntense(server)
        val results = Robolectric.buildActivity(FlavourProfileDetailsActivity::class.java,
            FlavourProfileDetailsActivity.createIntent(Home.app, true, false)).setup().get()
        val host = results.supportFragmentManager.fragments.single().childFragmentManager
        val page = Home.waitFor { host.fragments.firstOrNull() as? FlavourProfileDetailsFragment }
        page.viewModel.onNavigateToNextQuizResult()
        return results to Home.waitFor { host.fragments.filterIsInstance<TasteTheDifferenceFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun doneStartsHomeAfresh() {
        val (home, taste) = open()
        val content = taste.requireView().findViewById<ComposeView>(R.id.contentComposeView)
        assertTrue(ComposeTexts.waitFor({ content }, home.getString(R.string.intro_done)))
        ComposeTexts.click(content, home.getString(R.string.intro_done))
        val next = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun theBuyMachineCardOpensTheShopLink() {
        val (home, taste) = open()
        val intro = taste.requireView().findViewById<ComposeView>(R.id.introComposeView)
        val buy = home.getString(R.string.taste_the_difference_buy_machine)
        assertTrue(ComposeTexts.waitFor({ intro }, buy))
        // A process's start fetches the remote config (RemoteConfigInitializer); androidx.startup runs it once per JVM
        // here, so the app's fetch runs again as this app's start would. The link is the user's country's.
        ((home.application as SambaApp).generatedComponent() as AppComponent2).remoteConfigHolder.fetchAndApply(null)
        val shop = Home.waitFor { FirebaseRemoteConfig.getInstance().getString("buyMachineURL_GB").takeIf { it.startsWith(server.url()) } }
        ComposeTexts.click(intro, buy)
        val link = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(shop, link.dataString)
    }
}
