package app.ui.deeplink

import android.os.Looper
import deeplink.NavigateToCoffeeReorder
import deeplink.NavigateToProfileChange
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job A10: the link the deep link screen read becomes the event it navigates by. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigationTest {

    private fun DeepLinkNavigation.next(link: SpecialDrinkLoaded): Any {
        handleEvent(link)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { eventFlow.first() }
    }

    @Test
    fun eachLinkLeadsToItsScreen() {
        val viewModel = DeepLinkNavigation()
        // The OAuth return keeps its code for the landing screen.
        assertEquals(NavigateToLanding("abc"), viewModel.next(NavigateToLanding("abc")))
        assertTrue(viewModel.next(NavigateToProfileChange()) is NavigateToAccountSettings)
        assertTrue(viewModel.next(NavigateToCoffeeReorder()) is NavigateToHome)
        assertTrue(viewModel.next(deeplink.NavigateToHome()) is NavigateToHome)
    }
}
