/*
 * Drives the app's intro screen under Robolectric against a local backend server. The server is
 * started once per class, and the in-memory keystore provider is installed at the same time.
 * openSecondPage sets the guest session's country and language and builds the intro, then waits
 * for its first page. It runs an optional hook, pages the ViewPager2 to its second item and waits
 * for a given text. started polls the main looper until the activity records a started intent. One
 * test checks the quiz offer and its button. The other first writes two quiz results to the
 * guest's profile on the server, then checks the result page and its details button.
 */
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
import com.google.gson.JsonParser
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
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
 * on the backend stand-in is unknown, so the page offers the quiz, and its button opens the quiz from the intro; with
 * the quiz's barista mode and flavour profile on their guest profile, it shows the result, whose details open.
 */
@RunWith(RobolectricTestRunner::class)
class BaristaOfferPageTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            // Registers the in-memory "AndroidKeyStore" provider before any activity is built, so
            // key store lookups made during the app's start can find it.
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    /**
     * The app's generated component is cast to AppComponent2 to reach the session provider; the
     * cast fails if the graph is of another type.
     */
    private val component = ApplicationProvider.getApplicationContext<SambaApp>().generatedComponent() as AppComponent2
    private val session = component.sessionListenerProvider.get() as AuthSession

    /** The intro for a visitor, once its screen shows (the guest session made); [beforePage] runs before its second page opens. */
    private fun openSecondPage(shows: String, beforePage: () -> Unit = {}): Pair<FragmentActivity, () -> View?> {
        standin.resetComposeUiDispatcher()
        (session.userSession.drinkStore.value as PreferencesStore).putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        (session.userSession.localeStore.value as PreferencesStore).putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        // setup() takes the intro activity through create, start and resume.
        val activity: FragmentActivity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The intro fragment is looked up again on each call, because the nav host's first child
        // may not exist yet; a missing link at any step gives null.
        val intro = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.childFragmentManager?.fragments?.firstOrNull() }
        // A timeout after 60 seconds returns false and fails the test here, before the page is
        // switched.
        assertTrue(ComposeTexts.waitFor({ intro()?.view }, "1 / 3", 60_000))
        beforePage()
        // Moving to item 1 creates the second page. ViewPager2's fragment adapter tags its page
        // fragments "f" plus the item id, so this page is found as f1.
        intro()!!.view!!.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val page = { intro()?.childFragmentManager?.findFragmentByTag("f1")?.view }
        // The page is again a lookup, so each call sees the view that currently exists.
        assertTrue(ComposeTexts.waitFor(page, shows, 60_000))
        // Callers get the page as a function rather than a view, so later reads follow any
        // re-created view.
        return activity to page
    }

    /**
     * Polls for up to 60 seconds. Each round advances the main looper by 20 ms so posted click and
     * navigation work runs, then takes the next intent the activity started. The sleep lets
     * background threads progress. If nothing was started in time, !! throws.
     */
    private fun started(activity: FragmentActivity): Intent {
        var started: Intent? = null
        val end = System.currentTimeMillis() + 60_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        return started!!
    }

    @Test
    fun aVisitorIsOfferedTheQuizAndItsButtonOpensTheQuizFromTheIntro() {
        // A visitor with no quiz results must be shown the offer text.
        val (activity, page) = openSecondPage("Take the quiz")
        assertTrue(ComposeTexts.texts(page()!!).containsAll(listOf("Find your taste", "Answer a few questions and get the drinks that suit you.")))

        // The click runs the button's Compose click action directly, and the started intent is
        // collected after it.
        ComposeTexts.click(page()!!, "Take the quiz")
        val started = started(activity)
        assertEquals(BaristaQuizActivity::class.java.name, started.component!!.className)
        // The quiz must be told it was opened from the intro; the default false makes a missing
        // extra fail.
        assertTrue(started.getBooleanExtra("isComingFromIntro", false))
    }

    @Test
    fun aVisitorWithAQuizResultIsShownItAndItsDetailsOpenFromTheIntro() {
        // The hook runs after the guest session exists and before the second page opens, so the
        // page loads with both results already on the server.
        val (activity, page) = openSecondPage("View details") {
            // The quiz's two results on the visitor's guest profile, as the stand-in writes them for answered quizzes.
            val profile = runBlocking { session.getGuestProfileIdCoroutine() }!!
            val client = OkHttpClient()
            val json = "application/json".toMediaType()
            // A guest token for that profile is fetched first, and it is sent as a bearer token on
            // both writes.
            val token = client.newCall(Request.Builder().url(server.url() + "auth/guest").post("""{"profileId":"$profile"}""".toRequestBody(json)).build())
                .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
            // Each triple is a message name, the survey group suffix and the slug of the category
            // the message links to.
            for ((name, group, slug) in listOf(
                Triple("quiz-mode-0", "BARISTA_MODE", "JDE_BARISTA_MODE_DELICATE_AND_SUBTLE"),
                Triple("quiz-taste-0", "CAPSULE_RECOMMENDATIONS", "JDE_FLAVOUR_PROFILE_INTENSE_AND_ROBUST"),
            )) {
                // The survey group category says which quiz result the message holds, and its
                // categories link points at the slug's category on the same server.
                val message = """{"surveyGroupCategory":"JDE_SURVEY_BARISTA_QUIZ_$group","_links":{"categories":{"href":"${server.url()}hal/categories?slug=$slug"}}}"""
                // Each message is stored with a PUT; check throws with the HTTP code if the server
                // refuses it.
                client.newCall(Request.Builder().url(server.url() + "hal/profiles/$profile/messages/$name").header("Authorization", "Bearer $token")
                    .put(message.toRequestBody(json)).build()).execute().use { check(it.isSuccessful) { "no message: ${it.code}" } }
            }
        }
        // With both results present, the quiz offer button must be gone.
        assertTrue("Take the quiz" !in ComposeTexts.texts(page()!!))

        ComposeTexts.click(page()!!, "View details")
        val started = started(activity)
        assertEquals(BaristaModeDetailsActivity::class.java.name, started.component!!.className)
        // The details screen must get both extras, the quiz-result flag and the from-intro flag.
        assertTrue(started.getBooleanExtra("isQuizResult", false) && started.getBooleanExtra("isComingFromIntro", false))
    }
}
