/*
 * Runs UrlViewModel with a real shop link path whose two outside sources are reflection proxies
 * answering fixed values. Events are read from the view model's event flow after the main looper
 * has been drained, first for the buy-machine link, then for back.
 */
package app.ui.compose

import android.os.Looper
import app.brew2.DeviceCommandHandler
import app.session.SessionListener
import app.tastedifference.NavigateBack
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * D13, taste the difference: "buy a machine" opens the buy-machine link of the user's country, read
 * from remote config through the graph's shop handler (DeviceCommandHandler kind 15); back leaves.
 */
@RunWith(RobolectricTestRunner::class)
class UrlViewModelTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T; every call on it is passed to answer with
     * the method name and its arguments, a null argument array becoming empty.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Drains the main looper 50 times with 10 ms sleeps, about half a second, so work started off
     * the main thread can post its event; then waits at most one second for the event.
     */
    private fun nextEvent(viewModel: UrlViewModel): Any {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { withTimeout(1000) { viewModel.eventFlow.first() } }
    }

    @Test
    fun buyingAMachineOpensTheLinkOfTheUsersCountryAndBackLeaves() {
        // Any call other than fetchMachineShopUrl fails the test; the returned link embeds the
        // first argument.
        val remoteConfig = answering<RemoteConfig> { name, args ->
            check(name == "fetchMachineShopUrl") { name }
            "https://shop.example/${args[0]}/machine"
        }
        val session = answering<SessionListener> { name, _ -> check(name == "country") { name }; "NL" }
        val viewModel = UrlViewModel(DeviceCommandHandler(ShopLinkRepository(remoteConfig, session), 15))

        viewModel.onBuyMachineClicked()
        // The session answers "NL", so the link must carry NL in its path.
        assertEquals(NavigateToUrl("https://shop.example/NL/machine"), nextEvent(viewModel))

        viewModel.onNavigateBack()
        assertTrue(nextEvent(viewModel) is NavigateBack)
    }
}
