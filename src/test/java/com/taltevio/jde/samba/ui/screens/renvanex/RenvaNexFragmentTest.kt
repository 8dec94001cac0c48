package com.taltevio.jde.samba.ui.screens.renvanex

import android.Manifest
import android.app.AlarmManager
import android.view.View
import app.drink.DrinkAction
import app.schedule.params.FetchingScheduledDrinksParams
import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment
import home.DrinkDetails
import home.DrinkDetails.screen
import home.DrinkDetails.tap
import home.Home
import kotlinx.coroutines.runBlocking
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
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * E7: from home (a signed-in user with a paired machine) the ristretto's drink details open from the brew tab and
 * their schedule button opens the schedule screen for the drink (the machine is online); a date (tomorrow) and a time are picked in its pickers and saved; the first time the preparation instructions
 * come first, and "got it" goes on to schedule the drink on the machine's cloud (the backend stand-in) and to the
 * success screen, which names the reminder set with it.
 */
@RunWith(RobolectricTestRunner::class)
class RenvaNexFragmentTest {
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

    @Test
    fun aDrinkIsScheduledFromHomeAfterThePreparationInstructions() {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        shadowOf(Home.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val details = DrinkDetails.open(Home.start())
        details.tap(DrinkAction.SCHEDULE)
        val screen = Home.waitFor { (details.screen() as? RenvaNexFragment)?.takeIf { it.view != null } }
        Home.waitFor { screen.viewModel.selectedDrink }

        screen.binding.dateView.pickerBinding.inputField.performClick()
        val datePicker = Home.waitFor { screen.childFragmentManager.findFragmentByTag("datePicker") as? MaterialDatePicker<*> }
        // Tomorrow, typed in the picker's text input (Robolectric's locale is en-US), so that any time picked is ahead.
        val dateDialog = Home.waitFor { datePicker.dialog }
        dateDialog.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
        val dateInput = Home.waitFor { dateDialog.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date)?.editText }
        dateInput.setText(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        Home.waitFor { dateDialog.findViewById<View>(MaterialR.id.confirm_button).takeIf { it.isEnabled } }.performClick()
        screen.binding.timeView.pickerBinding.inputField.performClick()
        val timePicker = Home.waitFor { screen.childFragmentManager.findFragmentByTag("timePicker") as? MaterialTimePicker }
        Home.waitFor { timePicker.dialog?.findViewById<View>(MaterialR.id.material_timepicker_ok_button) }.performClick()
        Home.waitFor { screen.binding.saveButton.takeIf { it.isEnabled } }.performClick()

        val instructions = Home.waitFor { (details.screen() as? PreparationInstructionsFragment)?.takeIf { it.view != null } }
        instructions.binding.gotItButton.performClick()
        val success = Home.waitFor { (details.screen() as? ScheduleSuccessFragment)?.takeIf { it.view != null } }
        Home.waitFor { success.binding.scheduleTime.text.takeIf { it.isNotEmpty() } }

        val scheduled = runBlocking { screen.viewModel.taskStore.fetch(FetchingScheduledDrinksParams {}) }
        assertEquals("RIS01", scheduled.single().task.name)
        assertEquals(screen.viewModel.selectedTime, scheduled.single().dateTime.toLocalTime())
        // The success screen names the reminder the schedule set: an alarm five minutes before the drink.
        assertEquals("Reminder: 5 minutes before", success.binding.scheduleReminder.text.toString())
        val reminder = LocalDateTime.of(screen.viewModel.selectedDate, screen.viewModel.selectedTime).minusMinutes(5)
        assertEquals(reminder.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            shadowOf(Home.app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.triggerAtTime)
    }
}
