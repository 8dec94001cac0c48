package app.login

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeFragment
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A11 through its activity: the welcome greets the user by name and, with a paired machine, goes on to home. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    @Test
    fun theWelcomeGreetsTheUserAndGoesHome() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as WelcomeFragment

        // the view model's load publishes the user's name (WelcomeTest); the screen shows it
        screen.viewModel.updateContent(Content("Ida", R.string.login_success_no_machine_description))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.binding.welcomeMessageContainer.title, screen.binding.welcomeMessageContainer.title.contains("Ida"))
        assertEquals(activity.getString(R.string.login_success_no_machine_description), screen.binding.welcomeMessageContainer.description)
        assertEquals(activity.getString(R.string.action_continue), screen.binding.getStartedButton.text.toString())

        // Continue with a paired machine
        screen.viewModel.emitEvent(NavigateToHome())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
