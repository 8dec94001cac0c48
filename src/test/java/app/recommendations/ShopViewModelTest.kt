/*
 * Runs the shop's RecommendationsViewModel as the app graph creates it for CapsuleDetailsActivity,
 * against a backend server started once for the class. Before the activity starts, the test sets
 * the country and language, loads a guest session and saves one liked capsule through the graph's
 * repositories, so the first content already holds it. It then waits for content and checks the
 * guest view with no quiz taken.
 */
package app.recommendations

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.session.AuthSession
import app.session.setCountryCode
import app.session.setLanguageCode
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** D12: the shop's view model from Hilt's factory (FeatureProvider case 57), over SambaApp's graph and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            // The server and the keystore are set up once, before any test, and the server is
            // stopped after the last one.
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    /**
     * Sleeps and idles before each check, for up to 60 seconds. On timeout it returns quietly, so
     * the cast below is what fails.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun aGuestWithoutAQuizSeesNoBestMatchAndTheLikedCapsules() {
        val app = ApplicationProvider.getApplicationContext<SambaApp>()
        val session = app.sessionManager as AuthSession
        runBlocking {
            session.setCountryCode("GB")
            session.setLanguageCode("en")
            session.loadGuestSession()
            // The guest likes one capsule first (D7, through the graph's repositories).
            val graph = app.generatedComponent() as AppComponent2
            // single throws if the catalog holds no capsule named "Espresso Classic", or more than
            // one.
            graph.orderRepository().saveCapsule(graph.catalogRepository().fetchCapsules().single { it.name == "Espresso Classic" })
        }
        val activity = Robolectric.buildActivity(CapsuleDetailsActivity::class.java).setup().get()
        // The provider scoped to the activity returns the activity's own view model instance.
        val viewModel = ViewModelProvider(activity)[RecommendationsViewModel::class.java]
        await { viewModel.errorMessageState.value != null }

        // No quiz taken: no capsule is a best match; the liked capsule is listed; the guest may reorder.
        val content = viewModel.errorMessageState.value as ShopContent
        assertEquals(false, content.isQuizTaken)
        assertEquals(emptyList<Any>(), content.recommendedCapsules.filter { it.isBestMatch })
        assertEquals(listOf("Espresso Classic" to false), content.favouriteCapsules.map { it.capsuleRecommendation.name to it.isBestMatch })
        assertEquals(true, content.isCoffeeReorderVisible)
    }
}
