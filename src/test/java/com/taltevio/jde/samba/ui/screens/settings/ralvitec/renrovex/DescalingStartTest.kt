package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.done.RenrovexFlowDoneFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResultFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning.RenrovexWarningFragment
import home.Home
import home.Home.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AndroidKeyStore
import standin.ComposeTexts
import standin.Finger
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer
import standin.device.CoffeeMachine
import standin.resetComposeUiDispatcher

/**
 * E10 from machine settings: the descaling cell opens the warning, whose confirm opens the descaling steps (the
 * project's steps body: title bar, numbered steps, start button); their start button starts descaling on the
 * machine stand-in and goes on to the progress screen, which ends on "Descaling done"; its Continue opens the
 * flushing steps, whose start button flushes the machine, and the flushing's result goes on to the done screen.
 * Flushing a machine that is not waiting for it shows the wrong-state error, whose OK closes the steps.
 */
@RunWith(RobolectricTestRunner::class)
class DescalingStartTest {
    /**
     * The server starts once before the first test and stops after the last, so both tests talk to
     * the same backend; the key store is installed once alongside it.
     */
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

    private val standIns = StandIns.start(Home.app)

    @After
    fun close() = standIns.close()

    /** The steps screen under its [title]; the texts it shows while its list is scrolled down to the [start] button. */
    private fun steps(intent: Intent, title: Int, start: Int, shown: MutableList<String> = mutableListOf()): RenrovexPhaseStepsActivity {
        resetComposeUiDispatcher()
        val steps = Robolectric.buildActivity(RenrovexPhaseStepsActivity::class.java, intent).setup().get()
        val root = { steps.window.decorView }
        // The title must show before any scrolling starts; the test fails here if it never
        // appears.
        assertTrue(ComposeTexts.waitFor(root, steps.getString(title)))
        // A 30-second wall-clock cap ends the loop if the start button never shows, so a missing
        // button fails the assert below instead of hanging the test.
        val end = System.currentTimeMillis() + 30_000
        while (steps.getString(start) !in ComposeTexts.texts(root()) && System.currentTimeMillis() < end) {
            // Texts are gathered on every pass before scrolling, because rows scrolled off may no
            // longer be composed; `shown` keeps first-seen order with no duplicates, which the
            // caller compares with the expected step order.
            ComposeTexts.texts(root()).forEach { if (it !in shown) shown += it }
            val list = ComposeTexts.scrollable(root())
            // Scrolls the first scrollable node 200 pixels down (x 0, y 200); with no scrollable
            // node the safe calls do nothing and the loop just idles until the text shows or time
            // runs out.
            list?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f)
            // Advances the main looper by 20 ms so the scroll and recomposition are processed
            // before the next read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // One last pass picks up the texts the final scroll brought in, including the start button
        // that ended the loop.
        ComposeTexts.texts(root()).forEach { if (it !in shown) shown += it }
        // Fails when the loop stopped on the time cap without ever seeing the start button.
        assertTrue(steps.getString(start) in shown)
        return steps
    }

    /** The progress activity [intent] opens; the screen it shows once [T]. */
    private inline fun <reified T : Fragment> phaseScreen(intent: Intent): T {
        val activity = Robolectric.buildActivity(RenrovexPhaseProgressActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The reified `as? T` checks the real fragment type at run time, so waitFor keeps polling
        // while the nav host still shows another screen and returns once a T is primary.
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? T }
    }

    @Test
    fun theWarningsConfirmLeadsThroughDescalingAndFlushingOnTheMachineToTheDoneScreen() {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        val settings = Robolectric.buildActivity(RalviTecActivity::class.java).setup().get()
        val host = settings.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val list = waitFor { host.childFragmentManager.primaryNavigationFragment as? RalviTecFragment }
        val general = list.binding.generalSettingsSectionActionCellsGroup
        // Waits until a third cell exists, so the general section is bound before its first cell,
        // the descaling one, is clicked.
        waitFor { general.getChildAt(2) }
        general.getChildAt(0).performClick()
        val warning = waitFor { host.childFragmentManager.primaryNavigationFragment as? RenrovexWarningFragment }
        warning.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Polls the intents the settings activity recorded; the steps activity is then built from
        // it by `steps`.
        val stepsIntent = waitFor { shadowOf(settings).nextStartedActivity }
        assertEquals(RenrovexPhaseStepsActivity::class.java.name, stepsIntent.component!!.className)

        // The project's steps body: the title bar, the five numbered steps in order, then the start button.
        val shown = mutableListOf<String>()
        val steps = steps(stepsIntent, R.string.descaling_flow_descaling_screen_title, R.string.descaling_action_renrovex, shown)
        assertTrue(steps.getString(R.string.descaling_flow_descaling_screen_title) in shown)
        val texts = listOf(R.string.descaling_phase_1_step1, R.string.descaling_phase_1_step2,
            R.string.descaling_phase_1_step3, R.string.descaling_phase_1_step4, R.string.descaling_phase_1_step5, R.string.descaling_action_renrovex)
            .map { steps.getString(it) }
        // Filtering `shown` down to the expected texts keeps their order, so this checks the five
        // steps and the start button appear in exactly that order while other texts are ignored.
        assertEquals(texts, shown.filter { it in texts })
        assertTrue((1..5).all { "$it." in shown })
        ComposeTexts.click(steps.window.decorView, steps.getString(R.string.descaling_action_renrovex))
        val progress = waitFor { shadowOf(steps).nextStartedActivity }
        assertEquals(RenrovexPhaseProgressActivity::class.java.name, progress.component!!.className)
        assertEquals(CoffeeMachine.DESCALING, standIns.machine.mainState)
        assertTrue(steps.isFinishing)

        // The machine stand-in descales for its shipped step, then waits for flushing: "Descaling done", Continue.
        val descaled = phaseScreen<RenrovexPhaseResultFragment>(progress)
        // ifEmpty { null } turns a still-empty title into null so waitFor keeps polling until the
        // title is set.
        assertEquals(steps.getString(R.string.descaling_flow_descaling_done_title), waitFor { descaled.binding.titleText.text.toString().ifEmpty { null } })
        // The shared layout's brewing Done has no action here and doesn't show.
        assertFalse(descaled.binding.btnPositive.isShown)
        Finger.tap(descaled.binding.continueButton)
        // The flushing steps come from the intent the result screen's activity started; no `shown`
        // list is passed, so only the title and start button are checked here.
        val flushing = steps(waitFor { shadowOf(descaled.requireActivity()).nextStartedActivity }, R.string.descaling_flow_flushing_screen_title, R.string.descaling_action_flush)
        ComposeTexts.click(flushing.window.decorView, steps.getString(R.string.descaling_action_flush))
        val flushed = phaseScreen<RenrovexPhaseResultFragment>(waitFor { shadowOf(flushing).nextStartedActivity })
        assertEquals(steps.getString(R.string.descaling_flow_flushing_done_title), waitFor { flushed.binding.titleText.text.toString().ifEmpty { null } })
        Finger.tap(flushed.binding.continueButton)
        // The done screen replaces the flushing result in the same nav host, found through the
        // result fragment's parent, so no new activity is started.
        waitFor { (flushed.parentFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as? RenrovexFlowDoneFragment }
    }

    @Test
    fun flushingAMachineThatIsNotWaitingForItShowsTheWrongStateErrorWhoseOkClosesTheSteps() {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        // Opens the flushing steps straight from newIntent with FLUSHING, so the freshly online
        // machine was never descaled and is not waiting for a flush.
        val steps = steps(RenrovexPhaseStepsActivity.newIntent(Home.app, RenrovexPhase.FLUSHING), R.string.descaling_flow_flushing_screen_title, R.string.descaling_action_flush)
        ComposeTexts.click(steps.window.decorView, steps.getString(R.string.descaling_action_flush))
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(steps.getString(R.string.error_machine_in_wrong_state), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // takeIf { it } turns false into null, so waitFor polls until the steps activity is
        // finishing.
        assertTrue(waitFor { steps.isFinishing.takeIf { it } })
        assertNull(shadowOf(steps).nextStartedActivity)
        // No progress activity was started and the machine is still IDLE, so the refused flush
        // left the machine as it was.
        assertEquals(CoffeeMachine.IDLE, standIns.machine.mainState)
    }
}
