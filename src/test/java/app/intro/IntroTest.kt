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
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity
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
 * the backend stand-in: a visitor gets a guest session and the first page; when that fails, the intro ends.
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

    @Test
    fun aVisitorGetsAGuestSessionAndTheFirstPage() {
        (session.userSession.drinkStore.value as PreferencesStore).putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        (session.userSession.localeStore.value as PreferencesStore).putString(PreferenceKey.LANGUAGE_CODE.key, "en")

        val (viewModel, events) = start()

        assertEquals(IntroState(0, ProgressPosition.FIRST), viewModel.errorMessageState.value)
        assertTrue(events.isEmpty())
        assertNotNull(runBlocking { session.getGuestProfileIdCoroutine() })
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

    private fun waitFor(screen: () -> ComposeView?, text: String): ComposeView {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            screen()?.takeIf { it.childCount > 0 && text in texts(it) }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $text on the intro screen")
    }

    private fun click(screen: ComposeView, text: String) {
        nodes(screen).first { it.first == text && it.second.config.contains(SemanticsActions.OnClick) }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theIntroRunsFromItsScreenToItsLastPageAndOnToLanding() {
        (session.userSession.drinkStore.value as PreferencesStore).putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        (session.userSession.localeStore.value as PreferencesStore).putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        val activity: FragmentActivity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val screen = {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
                ?.childFragmentManager?.fragments?.firstOrNull()?.view as ComposeView?
        }
        var shown = waitFor(screen, "Welcome")
        assertTrue(texts(shown).containsAll(listOf("1 / 3", "Skip", "Next")))
        assertFalse("Previous" in texts(shown))
        click(shown, "Next")
        shown = waitFor(screen, "Find your taste")
        click(shown, "Previous")
        shown = waitFor(screen, "Welcome")
        click(shown, "Next")
        click(waitFor(screen, "Find your taste"), "Next")
        shown = waitFor(screen, "Ready to start")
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
}
