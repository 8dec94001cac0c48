package dashboard

// DashboardAction's roles of other screens whose classes can't compile yet (the action block sheet's
// ActionBlockViewModel/ActionBlockState, the onboarding view model's connectJob, app.compose.StateHolder),
// set aside unchanged outside the build: they rejoin DashboardAction's `when` in DashboardAction.kt when
// their classes join.

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.compose.StateHolder
import app.device2.ActionHandler
import app.onboarding4.ConnectDeviceCoroutine
import app.onboarding4.OnboardingViewModel
import kotlin.jvm.functions.Function1
import app.selection.ActionBlockState
import app.selection.ActionBlockViewModel
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Callback shared by several screens; [kind] selects the action that runs.
 */
class DashboardAction(
    val target: Any,
    val kind: Int,
    val first: Any,
    val second: Any
) : () -> Unit {
    override fun invoke() {
        // The casts below depend on kind: 0 needs a DashboardFragment, TaskSchedule and String; 1
        // an ActionBlockViewModel, ActionHandler and Activity; 2 an OnboardingViewModel,
        // OnboardingDevice and UiBleDevice. A mismatch throws ClassCastException.
        when (kind) {
            0 -> deleteScheduledDrink()
            1 -> close()
            2 -> connectDevice()
            else -> handleFirstBlock()
        }
    }

    private fun deleteScheduledDrink() {
        val viewModel = (target as DashboardFragment).viewModel
        val schedule = first as TaskSchedule
        val date = second as String
        viewModel.launchSafely(viewModel.exceptionHandler) {
            DeleteScheduledDrinkCoroutine(viewModel, schedule, date).invoke()
        }
    }

    private fun close() {
        (target as ActionBlockViewModel).dismiss()
        (first as ActionHandler).onAction?.invoke()
        (second as Activity).finish()
    }

    private fun connectDevice() {
        val onboardingViewModel = target as OnboardingViewModel
        // Cancelling the previous job keeps only one connect attempt running when this fires
        // repeatedly.
        onboardingViewModel.connectJob?.cancel()
        val device = second as UiBleDevice
        val onboardingDevice = first as OnboardingDevice
        onboardingViewModel.connectJob = onboardingViewModel.viewModelScope.launch {
            ConnectDeviceCoroutine(onboardingViewModel, onboardingDevice, device).invoke()
        }
    }

    // Passes the selected block to the callback, then drops it from the view model's state.
    private fun handleFirstBlock() {
        val block = aq.r_2.d0(((target as StateHolder<*>).value as ActionBlockState).blocks)
        // With no block found, nothing runs and the state is left unchanged.
        if (block != null) {
            (first as (Function1<Any?, Any?>) -> Unit).invoke(block)
            val viewModel = second as ActionBlockViewModel
            viewModel.mutableState.update { value ->
                val state = value.clone() as ActionBlockState
                val list = aq.r_2.G0(state.blocks)
                // removeIf drops every entry equal to the block, including duplicates.
                list.removeIf { it == block }
                state.blocks = list
                state
            }
        }
    }
}
