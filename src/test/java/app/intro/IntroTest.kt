package app.intro

import ac.PreferencesStore
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.io.IoRunner
import app.prefs.PreferenceKey
import app.session.AuthSession
import com.taltevio.jde.samba.SambaApp
import intro.IntroFinished
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer
import ui.design.ProgressPosition

/**
 * A6, the intro's view model over the graph's session and catalog (as FeatureProvider's case 44 builds it), against
 * the backend stand-in: a visitor gets a guest session and the first page; when that fails, the intro ends. Its screen
 * (IntroScreen over IntroPagesScreen, the page pager) goes page by page to landing; its video page plays the video (A7).
 */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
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

    private val component = ApplicationProvider.getApplicationContext<SambaApp>().generatedComponent() as AppComponent2
    private val session = component.sessionListenerProvider.get() as AuthSession

    private fun start(): Pair<IntroViewModel, List<Any>> {
        val viewModel = IntroViewModel(session, IoRunner<Any>(component.catalogRepository(), 0))
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.errorMessageState.value == null && events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel to events
    }

    /** A visitor in France: the guest profile, as the app reads it back, is in the French space. */
    @Test
    fun aVisitorGetsAGuestSessionAndTheFirstPage() {
        (session.userSession.drinkStore.value as PreferencesStore).putString(PreferenceKey.COUNTRY_CODE.key, "FR")
        (session.userSession.localeStore.value as PreferencesStore).putString(PreferenceKey.LANGUAGE_CODE.key, "fr")

        val (viewModel, events) = start()

        assertEquals(IntroState(0, ProgressPosition.FIRST), viewModel.errorMessageState.value)
        assertTrue(events.isEmpty())
        assertNotNull(runBlocking { session.getGuestProfileIdCoroutine() })
        assertEquals("space-fr", runBlocking { component.userRepository().fetchProfile() }.spaceId)
    }

    @Test
    fun withoutAGuestSessionTheIntroEnds() {
        // No country is chosen, so no guest profile can be made.
        val (viewModel, events) = start()

        assertNull(viewModel.errorMessageState.value)
        assertTrue(events.toString(), events.single() is IntroFinished)
    }

    /** The merged semantics nodes of a Compose screen, each with its text. */
    private fun nodes(screen: ComposeView): List<Pair<String, SemanticsNode>> {
        val all = mutableListOf<Pair<String, SemanticsNode>>()
        fun walk(node: SemanticsNode) {
            val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            if (text != null) all += text to node
            node.children.forEach(::walk)
        }
        walk((screen.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }

    private fun texts(screen: ComposeView) = nodes(screen).map { it.first }

    /** The intro's screen (its bar and buttons) and the page its pager shows (a fragment of the pager's own). */
    private fun views(activity: FragmentActivity): List<ComposeView> {
        val intro = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
            ?.childFragmentManager?.fragments?.firstOrNull() ?: return emptyList()
        val screen = intro.view as ComposeView? ?: return emptyList()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        val page = pager?.let { intro.childFragmentManager.findFragmentByTag("f" + it.currentItem)?.view as ComposeView? }
        return listOfNotNull(screen, page).filter { it.childCount > 0 }
    }

    private fun waitFor(activity: FragmentActivity, text: String): List<ComposeView> {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            views(activity).takeIf { shown -> shown.any { text in texts(it) } }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $text on the intro screen")
    }

    private fun texts(shown: List<ComposeView>) = shown.flatMap { texts(it) }

    private fun click(shown: List<ComposeView>, text: String) {
        shown.flatMap { nodes(it) }.first { it.first == text && it.second.config.contains(SemanticsActions.OnClick) }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theIntroRunsFromItsScreenToItsLastPageAndOnToLanding() {
        standin.resetComposeUiDispatcher()
        (session.userSession.drinkStore.value as PreferencesStore).putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        (session.userSession.localeStore.value as PreferencesStore).putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        val activity: FragmentActivity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        var shown = waitFor(activity, "Welcome")
        assertTrue(texts(shown).containsAll(listOf("1 / 3", "Skip", "Next")))
        assertFalse("Previous" in texts(shown))
        click(shown, "Next")
        shown = waitFor(activity, "Find your taste")
        click(shown, "Previous")
        shown = waitFor(activity, "Welcome")
        // A swipe to the second page moves the bar with it.
        views(activity).first().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        assertTrue(texts(waitFor(activity, "Find your taste")).contains("2 / 3"))
        click(waitFor(activity, "2 / 3"), "Next")
        shown = waitFor(activity, "Ready to start")
        assertTrue(texts(shown).containsAll(listOf("3 / 3", "Previous", "Done")))
        assertFalse("Next" in texts(shown) || "Skip" in texts(shown))
        // Done ends the intro: a visitor goes on to landing.
        click(shown, "Done")
        val end = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
        assertEquals(LandingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theVideoPagePlaysTheIntroVideoFullScreen() {
        standin.resetComposeUiDispatcher()
        (session.userSession.drinkStore.value as PreferencesStore).putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        (session.userSession.localeStore.value as PreferencesStore).putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        val content = component.contentRepository()
        // Remote config holds the video's address (the stand-in's file). The app's start fetches it once per test process
        // (androidx.startup keeps its initializers done), maybe from an earlier test's backend: fetch from this one.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertTrue(standin.MachineOwner.idleUntil { content.introVideoUrl().isNotEmpty() })
        val activity: FragmentActivity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val page = waitFor(activity, "Welcome").last()
        // The first page is the video page: its play button (the page's only click) asks for the video.
        fun clicks(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.contains(SemanticsActions.OnClick) }) + node.children.flatMap(::clicks)
        clicks((page.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode).single()
            .config[SemanticsActions.OnClick].action!!.invoke()
        var started: android.content.Intent? = null
        val end = System.currentTimeMillis() + 60_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(FullscreenVideoActivity::class.java.name, started!!.component!!.className)
        assertEquals(server.url() + "media/intro-video.mp4", started.getStringExtra("keyVideoUri"))
    }
}
