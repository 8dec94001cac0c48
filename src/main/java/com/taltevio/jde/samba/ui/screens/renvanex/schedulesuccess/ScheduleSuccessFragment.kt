/*
 * Confirms a newly scheduled drink. It reads the scheduled time and the optional reminder time
 * from navigation arguments and stores them on the ScheduleTimes view model. It then formats date
 * and time labels, picks a reminder label and pushes one Init state. The layout factory renders
 * each ScheduleSuccessState through ScheduleSuccessRenderer, and events that reach the callback go
 * to ScheduleSuccessObserver. While the screen is shown, back presses are swallowed and the home
 * bottom bar is hidden.
 */
package com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.FragmentScheduleSuccessBinding
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import extensions.adjustContent
import app.marker.screenLayout
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import app.core.Callback
import app.schedule2.ScheduleSuccessObserver
import app.schedule2.ScheduleSuccessRenderer
import app.schedule2.InjectedScheduleSuccessBase
import app.schedule2.ScheduleSuccessUiState as ScheduleSuccessEvent
import app.schedule2.ScheduleSuccessFragmentArgs
import app.schedule2.ScheduleSuccessState
import app.schedule2.ScheduleTimes

class ScheduleSuccessFragment :
    InjectedScheduleSuccessBase<
        ScheduleSuccessState,
        ScheduleSuccessEvent
        >() {

    override val screenName = "schedule_success"
    override val bindingFactory = screenLayout(R.layout.fragment_schedule_success) { ScheduleSuccessRenderer()(it as ScheduleSuccessState) }
    val binding by viewBinding(FragmentScheduleSuccessBinding::bind)
    val navigator: ScheduleTimes by viewModels()
    override val viewModel: ScheduleTimes get() = navigator
    // This callback is enabled from construction, so it consumes every back press. It is
    // registered against viewLifecycleOwner, so it goes away with the view.
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back navigation is disabled on this screen.
        }
    }

    private val args: ScheduleSuccessFragmentArgs by navArgs()
    override val callback = Callback { if (it is ScheduleSuccessEvent) ScheduleSuccessObserver()(it) }

    override fun onViewReady() = with(binding) {
        adjustContent(root)
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )

        // LocalDateTime.parse expects ISO local date-time text and throws DateTimeParseException
        // on anything else; the reminder is parsed only when its argument is present.
        navigator.scheduledDateTime = LocalDateTime.parse(args.scheduledDateTime)
        navigator.reminderDateTime = args.reminderDateTime?.let { LocalDateTime.parse(it) }

        // These patterns use the device's default locale for day and AM/PM names. Because hh is a
        // zero-padded 12-hour field, 07:30 formats as 07:30 AM.
        val dateFormatter = DateTimeFormatter.ofPattern("EEE dd/MM/yyyy")
        val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")

        // The empty fallback only applies if the field is null, since it was just set from a parse
        // that throws rather than returning null.
        val dateLabel = navigator.scheduledDateTime?.format(dateFormatter) ?: ""
        val timeLabel = navigator.scheduledDateTime?.format(timeFormatter) ?: ""

        val reminderLabel = if (args.reminderDateTime != null) {
            val dateTime = LocalDateTime.parse(args.scheduledDateTime)
            val reminderDateTime = LocalDateTime.parse(args.reminderDateTime)
            // The duration runs from the reminder to the scheduled time, so a reminder set before
            // the drink gives a positive length. The checks run in order: 30 whole minutes picks
            // option3, and 60 to 119 minutes picks option2 because toHours truncates. Otherwise, a
            // reminder at exactly 20:00 picks option1. For example, a 07:30 schedule with a 06:45
            // reminder gives 45 minutes and no label.
            val period = Duration.between(reminderDateTime, dateTime)

            when {
                period.toMinutes() == 30L -> R.string.reminder_picker_option3
                period.toHours() == 1L -> R.string.reminder_picker_option2
                reminderDateTime.toLocalTime() == LocalTime.of(20,0) -> R.string.reminder_picker_option1
                else -> null
            }
        } else {
            // With no reminder argument the label stays null, and preparationTime below is null as
            // well.
            null
        }

        // The reminder time, not the scheduled time, is what goes into the state as the
        // preparation time.
        val preparationTime = navigator.reminderDateTime

        // This runs on every view creation, so a recreated view rebuilds the same Init state from
        // the arguments.
        navigator.updateState(
            ScheduleSuccessState.Init(
                dateLabel,
                timeLabel,
                reminderLabel,
                preparationTime,
                args.drinkName
            )
        )
    }
}
