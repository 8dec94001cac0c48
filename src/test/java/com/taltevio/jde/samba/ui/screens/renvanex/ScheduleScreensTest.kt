/*
 * Opens HomeActivity for a signed-in user and drives its nav host directly. One test sends the
 * dashboard's NavigateToPreparationInstructions event and catches the fragment result the
 * instructions screen posts. The other navigates straight to the success destination with
 * arguments built from NavigateToSuccessScreenArgs. Each test waits through Home.waitFor for a
 * screen or its text before reading bindings, then checks where the app goes next.
 */
package com.taltevio.jde.samba.ui.screens.renvanex

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.renvanex.NavigateToSuccessScreenArgs
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment
import dashboard.NavigateToPreparationInstructions
import home.Home
import home.Home.tab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer
import java.time.LocalDateTime

/**
 * E7's screens in home: the scheduled drink's preparation instructions, opened as the dashboard opens them (the
 * options sheet's third option), show the three steps and "got it" marks them seen and closes them; the schedule's
 * success screen, opened with the schedule screen's direction, shows the time and its reminder, and OK opens home.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreensTest {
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

    /**
     * The NavHostFragment in R.id.navHost; the cast throws if that container holds something else
     * or nothing.
     */
    private fun HomeActivity.host() = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    private fun openHome(): Pair<HomeActivity, DashboardFragment> {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        // Waits until the dashboard's state has content, so the test acts on a dashboard that has
        // loaded.
        Home.waitFor { dashboard.viewModel.stateFlow.value?.content }
        return home to dashboard
    }

    @Test
    fun thePreparationInstructionsShowTheStepsAndGotItMarksThemSeen() {
        val (home, dashboard) = openHome()
        var seen: Bundle? = null
        // Registered on the nav host's child fragment manager and before the event is sent, so the
        // result can't be missed; with home as lifecycle owner it is delivered only while home is
        // at least started.
        home.host().childFragmentManager.setFragmentResultListener("REQUEST_PREPARATION_INSTRUCTIONS", home) { _, it -> seen = it }

        dashboard.viewModel.sendEvent(NavigateToPreparationInstructions())
        val instructions = Home.waitFor { home.tab() as? PreparationInstructionsFragment }
        Home.waitFor { instructions.view }
        // Checks the middle of the three steps through its second child, which must be a TextView
        // or the cast throws.
        assertEquals(home.getString(R.string.preparation_instructions_step2),
            (instructions.binding.preparationInstructionTwo.secondChild as TextView).text.toString())

        instructions.binding.gotItButton.performClick()
        Home.waitFor { home.tab() as? DashboardFragment }
        // seen!! throws if the listener never ran, i.e. no result was posted under
        // REQUEST_PREPARATION_INSTRUCTIONS.
        assertTrue(seen!!.getBoolean("KEY_INSTRUCTION_SEEN"))
    }

    @Test
    fun theSuccessScreenShowsTheScheduleAndOkOpensHome() {
        val (home, _) = openHome()
        // 19:30 is what the success screen must show as 07:30 PM; the second argument is 30
        // minutes earlier.
        val at = LocalDateTime.of(2030, 3, 5, 19, 30)
        val direction = NavigateToSuccessScreenArgs(at.toString(), at.minusMinutes(30).toString(), "Lungo")
        // Navigates by destination id with the direction's argument bundle, reached through the
        // NavDirections cast, rather than through an action.
        home.host().navController.navigate(R.id.scheduleSuccessFragment, (direction as androidx.navigation.NavDirections).arguments)
        val success = Home.waitFor { (home.tab() as? ScheduleSuccessFragment)?.takeIf { it.view != null } }
        Home.waitFor { success.binding.scheduleTime.text.takeIf { it.isNotEmpty() } }

        // The day-period is the default locale's (PM, or pm after an English-UK choice).
        assertEquals(home.getString(R.string.scheduled_actions_my_drink_schedule_time, "07:30 PM").lowercase(), success.binding.scheduleTime.text.toString().lowercase())
        // contains is case-sensitive, so the title has to carry the drink name in lower case.
        assertTrue(success.binding.scheduleTitle.text.contains("lungo"))
        assertTrue(success.binding.scheduleReminder.text.isNotEmpty())
        assertEquals(home.getString(R.string.action_ok), success.binding.okButton.text.toString())

        success.binding.okButton.performClick()
        // OK has to start HomeActivity anew and finish the current one.
        val next = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(home.isFinishing)
    }
}
