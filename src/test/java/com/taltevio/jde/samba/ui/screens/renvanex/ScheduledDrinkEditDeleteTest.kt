/*
 * Builds its scenario through the app's own ScheduleRepository. optionsSheet() signs in, brings
 * the machine online, allows notifications and exact alarms and creates the schedule. It then
 * starts home and taps the dashboard banner to return the options sheet's view. The tests act on
 * the sheet's rows and check the outcome both in the UI and by reading the repository back through
 * scheduled(). The third test takes the same path from the ristretto's drink details, finding the
 * card's options button by walking its views.
 */
package com.taltevio.jde.samba.ui.screens.renvanex

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.di.factory.AppComponent2
import app.household.sync.SetPreparationInstructionsSeen
import app.schedule.params.FetchingScheduledDrinksParams
import com.google.android.material.R as MaterialR
import com.google.android.material.timepicker.MaterialTimePicker
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.ui.components.DrinkScheduleBannerView
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment
import com.taltevio.jde.samba.ui.components.DrinkScheduleCardView
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import home.DrinkDetails
import home.DrinkDetails.screen
import home.Home
import home.Home.tab
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import scheduling.CreateScheduleParams
import scheduling.ScheduleRepository
import standin.AndroidKeyStore
import standin.Finger
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * E7's options sheet from home: a drink scheduled on the machine's cloud (tomorrow at 07:30) shows in the brew tab's
 * banner, whose tap opens the sheet; "change settings" opens the schedule screen on that schedule, where a new time
 * is saved and moves the schedule; "delete", once confirmed, removes it and the banner. The ristretto's drink
 * details list its scheduled brew too, whose options sheet deletes it there.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledDrinkEditDeleteTest {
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
    /**
     * Tomorrow at 07:30, computed when the test instance is built, so the schedule always lies
     * ahead of now and the edit only changes its minute.
     */
    private val at = LocalDateTime.of(LocalDate.now().plusDays(1), LocalTime.of(7, 30))

    @After
    fun close() = standIns.close()

    /**
     * A getter: the repository is fetched from the generated component on every use.
     */
    private val schedules get() = (Home.app.generatedComponent() as AppComponent2).scheduleRepository()

    /** Home with the scheduled drink, its banner tapped: the sheet that opened. */
    private fun optionsSheet(): Pair<HomeActivity, View> {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        // Blocks until the machine reports online, before any schedule is created.
        MachineOwner.idleUntil { standIns.machine.isOnline }
        // Notifications and exact alarms allowed, so saving asks for neither.
        shadowOf(Home.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Bounded at 60 s, so a call that never returns fails the test with a timeout instead of
        // hanging it.
        runBlocking { withTimeout(60_000) { schedules.createSchedule(CreateScheduleParams("ESP01", at, BrewRecipe(drinkSize = DrinkSize.ESPRESSO))) } }
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        // The banner's first child must be a DrinkScheduleBannerView; tapping it opens the sheet
        // looked up next.
        Home.waitFor { dashboard.binding.scheduleBanner.getChildAt(0) as? DrinkScheduleBannerView }.performClick()
        // The sheet is found by its tag on the dashboard's child fragment manager; its view, not
        // the fragment, is returned.
        val sheet = Home.waitFor { dashboard.childFragmentManager.findFragmentByTag("ScheduledDrinkOptionsBottomSheetFragment")?.view }
        return home to sheet
    }

    /**
     * Reads the schedules back from the repository and turns each into its scheduled date-time, so
     * the tests compare plain LocalDateTime values.
     */
    private fun scheduled() = runBlocking { schedules.getScheduledTasks(FetchingScheduledDrinksParams {}).map { ScheduleRepository.scheduledDateTime(it) } }

    @Test
    fun changeSettingsMovesTheScheduledDrink() {
        // The user saw the preparation instructions with their first schedule.
        runBlocking { SetPreparationInstructionsSeen((Home.app.generatedComponent() as AppComponent2).userReader(), true)() }
        val (home, sheet) = optionsSheet()
        sheet.findViewById<View>(R.id.changeSettingsLayout).performClick()

        // Waits until the screen has loaded the schedule being edited (selectedTask set), not just
        // until the fragment is shown.
        val screen = Home.waitFor { (home.tab() as? RenvaNexFragment)?.takeIf { it.viewModel.selectedTask != null } }
        // The edit must open on the schedule's own time, taken from at.
        assertEquals(LocalTime.of(7, 30), screen.viewModel.selectedTime)
        screen.binding.timeView.pickerBinding.inputField.performClick()
        val timePicker = Home.waitFor { screen.childFragmentManager.findFragmentByTag("timePicker") as? MaterialTimePicker }
        val ok = Home.waitFor { timePicker.dialog?.findViewById<View>(MaterialR.id.material_timepicker_ok_button) }
        // The picker is up (it opened on the schedule's 07:30); the user turns the minutes to 45.
        timePicker.minute = 45
        assertEquals(7 to 45, timePicker.hour to timePicker.minute)
        // OK commits 07:45: the picker's 07:30 with its minute set to 45.
        ok.performClick()
        Home.waitFor { screen.binding.saveButton.takeIf { it.isEnabled } }.performClick()
        // With the instructions marked seen beforehand, saving goes straight to the success
        // screen.
        Home.waitFor { (home.tab() as? ScheduleSuccessFragment)?.view }

        // Exactly one schedule, at 07:45 on the same day: the old one was moved, not joined by a
        // new one; a left-over 07:30 entry would make the lists differ.
        assertEquals(listOf(at.withMinute(45)), scheduled())
    }

    @Test
    fun deleteOnceConfirmedRemovesTheScheduledDrinkAndItsBanner() {
        val (home, sheet) = optionsSheet()
        sheet.findViewById<View>(R.id.delete).performClick()

        // The confirmation is the latest dialog Robolectric recorded; its positive button
        // confirms.
        val confirm = Home.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val dashboard = home.tab() as DashboardFragment
        // The dashboard's state must first list no scheduled drinks; only then are the repository
        // and the banner checked.
        Home.waitFor { dashboard.viewModel.stateFlow.value?.content?.scheduledDrinks?.takeIf { it.isEmpty() } }
        assertTrue(scheduled().isEmpty())
        // A hidden banner and an empty one both count as gone.
        Home.waitFor { dashboard.binding.scheduleBanner.takeIf { !it.isVisible || it.childCount == 0 } }
    }

    @Test
    fun theDrinkDetailsDeleteTheirScheduledBrewOnceConfirmed() {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        // The same setup as optionsSheet() but with a ristretto schedule and without the
        // permission grants.
        runBlocking { withTimeout(60_000) { schedules.createSchedule(CreateScheduleParams("RIS01", at, BrewRecipe(drinkSize = DrinkSize.RISTRETTO))) } }
        val details = DrinkDetails.open(Home.start())
        // The first child of scheduledCardsContainer, once it is a DrinkScheduleCardView.
        val card = Home.waitFor { details.findViewById<ViewGroup>(R.id.scheduledCardsContainer).getChildAt(0) as? DrinkScheduleCardView }
        // options(card) walks the card down to the first ImageView with a click listener and taps
        // it.
        Finger.tap(options(card))
        // The sheet is looked up on this CyleLioFragment's child fragment manager, so the details
        // screen is cast to reach it.
        val screen = details.screen() as CyleLioFragment
        val sheet = Home.waitFor { screen.childFragmentManager.findFragmentByTag("ScheduledDrinkOptionsBottomSheetFragment")?.view }
        sheet.findViewById<View>(R.id.delete).performClick()

        Home.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the repository and the card container must empty; each is polled in turn.
        Home.waitFor { scheduled().takeIf { it.isEmpty() } }
        Home.waitFor { details.findViewById<ViewGroup>(R.id.scheduledCardsContainer).takeIf { it.childCount == 0 } }
    }

    /** The card's options button: its clickable image. */
    private fun options(view: View): View =
        if (view is android.widget.ImageView && view.hasOnClickListeners()) view
        else (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { options(group.getChildAt(it)) }.getOrNull() } }
}
