/*
 * Runs as a no-argument callback. Kind 0 deletes a scheduled drink, using the schedule and an
 * optional date taken from the first and second arguments.
 */
package dashboard

import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.philips.cl.daconnect.iot.model.TaskSchedule

/**
 * Callback shared by several screens; [kind] selects the action that runs.
 */
class DashboardAction(
    val target: Any,
    val kind: Int,
    val first: Any,
    val second: Any?
) : () -> Unit {
    override fun invoke() {
        // Any other kind throws IllegalStateException through error().
        when (kind) {
            0 -> deleteScheduledDrink()
            else -> error("kind $kind stands aside in DashboardActionScreenRoles.kt")
        }
    }

    private fun deleteScheduledDrink() {
        val viewModel = (target as DashboardFragment).viewModel
        // These casts throw ClassCastException if the arguments have other types.
        val schedule = first as TaskSchedule
        val date = second as String?
        viewModel.launchSafely(viewModel.exceptionHandler) {
            viewModel.deleteScheduledDrinkCoroutine(schedule, date)
        }
    }
}
