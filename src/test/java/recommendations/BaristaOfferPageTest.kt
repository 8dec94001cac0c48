package recommendations

import ac.PreferencesStore
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity
import app.di.factory.AppComponent2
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
import standin.ComposeTexts
import standin.backend.BackendServer

/**
 * A6, the intro's barista offer page (RecommendationsFragment, the pager's second page): a visitor's barista mode
 * on the backend stand-in is unknown, so the page offers the quiz, and its button opens the quiz from the intro.
 */
@RunWith(RobolectricTestRunner::class)
class BaristaOfferPageTest {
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

    @Test
    fun aVisitorIsOfferedTheQuizAndItsButtonOpensTheQuizFromTheIntro() {
        standin.resetComposeUiDispatcher()
        val component = ApplicationProvider.getApplicationContext<SambaApp>().generatedComponent() as AppComponent2
        val session = component.sessionListenerProvider.get() as AuthSession
        (session.userSession.drinkStore.value as PreferencesStore).putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        (session.userSession.localeStore.value as PreferencesStore).putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        val activity: FragmentActivity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val intro = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.childFragmentManager?.fragments?.firstOrNull() }
        assertTrue(ComposeTexts.waitFor({ intro()?.view }, "1 / 3", 60_000))
        intro()!!.view!!.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val page = { intro()?.childFragmentManager?.findFragmentByTag("f1")?.view }
        assertTrue(ComposeTexts.waitFor(page, "Take the quiz", 60_000))
        assertTrue(ComposeTexts.texts(page()!!).containsAll(listOf("Find your taste", "Answer a few questions and get the drinks that suit you.")))

        ComposeTexts.click(page() as View, "Take the quiz")
        var started: Intent? = null
        val end = System.currentTimeMillis() + 60_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(BaristaQuizActivity::class.java.name, started!!.component!!.className)
        assertTrue(started.getBooleanExtra("isComingFromIntro", false))
    }
}
