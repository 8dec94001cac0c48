/*
 * Exercises two CapsuleViewModel actions with collaborators built over reflective proxies, whose
 * handlers check the called method's name and fail on any other. The buy case runs twice on one
 * view model, first with a capsule that has no shop link and then with one, and reads one event
 * after each. The like case checks the favourites call, the liked flag in the published content
 * and the analytics event. After each action the main looper is pumped for about half a second
 * before the flows are read.
 */
package app.capsule

import android.os.Looper
import animation.values.DeviceTasks
import api.CapsuleApiHolder
import app.capsule.coroutines.IoTask
import app.capsule2.CapsuleMapper
import app.capsule2.RecommendationsMapper
import app.core3.ConfigHolder
import app.household.sync.RefreshUseCase
import app.selection.ShotCount
import app.session.SessionListener
import app.ui.compose.ShopLinkRepository
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity
import core.CapsuleRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import analytics.event.AddToFavoritesEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.ValueSource
import java.lang.reflect.Proxy

/**
 * D6: "buy" on a capsule opens its own shop link, or else the capsule shop of the user's country (ConfigHolder kind 21);
 * D7 from D6: the like button adds the shown capsule to the favourites and marks the screen's capsule as liked.
 */
@RunWith(RobolectricTestRunner::class)
class CapsuleViewModelTest {
    /**
     * Builds a proxy of interface T that passes each call's method name and arguments to answer,
     * with an empty array when the call has none.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * A capsule fixture that differs only by its shop link; its add path is the value the like
     * case expects the favourites call to receive.
     */
    private fun capsule(shopLink: String?) = Capsule("/capsules/c-lungo", "Lungo", "", emptyList(), CapsuleIntensity(null, ""), 0, 0,
        emptyList(), ShotCount.values().first(), "/add", "/remove", shopLink, null, null)

    /**
     * A ValueSource that throws when loaded, for constructor slots that neither action reads.
     */
    private fun <T> unused() = object : ValueSource<T> { override suspend fun load(): T = error("not read") }

    @Test
    fun buyingOpensTheCapsulesOwnLinkOrTheCountrysCapsuleShop() {
        // The fallback shop URL is built from the argument it gets; with the session answering NL,
        // the expected fallback has NL in its path.
        val remoteConfig = answering<RemoteConfig> { name, args -> check(name == "fetchCapsulesShopUrl") { name }; "https://shop.example/${args[0]}/capsules" }
        val session = answering<SessionListener> { name, _ -> check(name == "country") { name }; "NL" }
        // Any call on this PhilipsSource throws with the method name, so buying must not reach the
        // favourites API.
        val none = answering<PhilipsSource> { name, _ -> error(name) }
        val favourites = CapsuleRepository(CapsuleApiHolder(none), RecommendationsMapper(CapsuleMapper(app.mapping.AppLocaleUpdater { error("not read") })))
        val viewModel = CapsuleViewModel(IoTask(favourites, RefreshUseCase(null), 0), DeviceTasks(favourites, 16), ConfigHolder(favourites, 18),
            unused(), unused(), ConfigHolder(ShopLinkRepository(remoteConfig, session), 21))

        // Null link first, then the capsule's own link; each URL is the first event read after its
        // click.
        val opened = listOf(capsule(null), capsule("https://shop.example/lungo")).map {
            viewModel.displayedCapsule = it
            viewModel.onBuyCapsuleClicked()
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            // first() under a one-second timeout, so a missing event fails the case instead of
            // hanging it.
            runBlocking { withTimeout(1000) { viewModel.eventFlow.first() } }
        }

        assertEquals(listOf(OpenUrlEvent("https://shop.example/NL/capsules"), OpenUrlEvent("https://shop.example/lungo")), opened)
    }

    @Test
    fun likingAddsTheShownCapsuleToTheFavourites() {
        val added = mutableListOf<Any?>()
        // Records the first argument of addCapsuleToFavourites and returns Unit; any other call
        // fails the check.
        val source = answering<PhilipsSource> { name, args -> check(name == "addCapsuleToFavourites") { name }; added += args[0]; Unit }
        val favourites = CapsuleRepository(CapsuleApiHolder(source), RecommendationsMapper(CapsuleMapper(app.mapping.AppLocaleUpdater { error("not read") })))
        val viewModel = CapsuleViewModel(IoTask(favourites, RefreshUseCase(null), 0), DeviceTasks(favourites, 16), ConfigHolder(favourites, 18),
            unused(), unused(), ConfigHolder(favourites, 21))
        viewModel.displayedCapsule = capsule(null)
        // Content is published before the click so the liked flag can be read back from it
        // afterwards; it starts with all three flags false.
        viewModel.setErrorMessage(CapsuleContent("Lungo", emptyList(), emptyList(), CapsuleIntensity(null, ""), "", 0, null, null, 0,
            emptyList(), false, false, false))

        viewModel.onLikeClicked()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // The favourites call received the capsule's add path.
        assertEquals(listOf("/add"), added)
        assertTrue((viewModel.errorMessageState.value as CapsuleContent).isFavourite)
        assertEquals("Lungo", (runBlocking { withTimeout(1000) { viewModel.analyticsFlow.first() } } as AddToFavoritesEvent).capsuleName)
    }
}
