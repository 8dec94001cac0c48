/*
 * Starts WelcomeActivity through Robolectric when the test instance is created and looks up its
 * navigation host. The helpers find the first Compose root in the view tree, flatten its semantics
 * tree, and read each node's text. idleUntil advances the main looper clock in 16 ms steps until a
 * condition holds. The tests move between steps by navigation ids, semantics click actions and
 * view clicks, then check the destination and texts.
 */
package app.galdemex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.resetComposeUiDispatcher
import java.time.Duration

/**
 * B1 through the welcome activity's own screens: get started draws its three steps and its Continue
 * goes on to plug-in, whose Continue goes on to the set-up mode step; offline, that step's Continue
 * can't load the machines and shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class MachineSetupScreensTest {
    /**
     * A field initializer, so each test method gets a freshly created and resumed activity.
     */
    private val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

    /**
     * Depth-first search that returns the first Compose root found, or null when the tree has
     * none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A pre-order walk. It returns an empty list until Compose content is attached.
     */
    private fun nodes(): List<SemanticsNode> {
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * A node with several text parts yields them joined with the default ", " separator.
     */
    private fun texts() = nodes().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    /**
     * There is no sleep, so only work on the main looper advances. The check fails after 10
     * seconds of wall time.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    @Test
    fun getStartedThenPlugInLeadToTheSetUpModeStep() {
        resetComposeUiDispatcher()
        shadowOf(Looper.getMainLooper()).idle()
        // the welcome's "get started" (A11) opens the first set-up step
        host.navController.navigate(R.id.navigateToGetStarted)
        // containsAll ignores order and any extra texts on screen.
        val steps = listOf(R.string.connect_flow_get_started_step1, R.string.connect_flow_get_started_step2,
            R.string.connect_flow_get_started_step3).map(activity::getString)
        idleUntil { texts().containsAll(steps) }

        // first throws NoSuchElementException if no clickable node carries the continue label yet.
        val next = nodes().first { node -> SemanticsActions.OnClick in node.config &&
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == activity.getString(R.string.action_continue_setup) }
        // Runs the click action directly rather than sending a touch event.
        next.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { host.navController.currentDestination?.id == R.id.galdeMexPlugInFragment }

        // Draining the looper here lets the plug-in fragment create its view before requireView.
        shadowOf(Looper.getMainLooper()).idle()
        val plugIn = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(activity.getString(R.string.connect_flow_machine_setup_plug_in_message), plugIn.findViewById<TextView>(R.id.message).text.toString())
        plugIn.findViewById<View>(R.id.continueButton).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.galdeMexModeFragment }
        shadowOf(Looper.getMainLooper()).idle()
        val mode = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The message can be empty at first, so the loop waits for it to fill before comparing.
        idleUntil { mode.findViewById<TextView>(R.id.message).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.connect_flow_machine_setup_setup_mode_message), mode.findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun offlineTheSetUpModesContinueShowsTheErrorAndStays() {
        shadowOf(Looper.getMainLooper()).idle()
        // Skips straight to the set-up mode step without going through the earlier steps.
        host.navController.navigate(R.id.navigateToGaldeMexMode)
        shadowOf(Looper.getMainLooper()).idle()
        val mode = host.childFragmentManager.primaryNavigationFragment!!
        mode.requireView().findViewById<View>(R.id.continueButton).performClick()
        // Unlike idleUntil, this loop sleeps so the background load can fail and post back. It
        // allows 20 seconds.
        val deadline = System.currentTimeMillis() + 20_000
        // The error counts as shown once the step's child fragment manager holds any
        // DialogFragment.
        while (mode.childFragmentManager.fragments.none { it is DialogFragment }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("no error shown", System.currentTimeMillis() < deadline)
        }
        // Robolectric's network has no validated internet: the load fails and the step says so
        assertEquals("noInternetErrorRequest", mode.childFragmentManager.fragments.single().requireArguments().getString("SambaError_requestCode"))
        // No activity was started and the navigation stayed on the set-up mode step.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.galdeMexModeFragment, host.navController.currentDestination?.id)
    }
}
