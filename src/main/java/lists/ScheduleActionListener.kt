package lists

import app.schedule.params.DeleteScheduledDrinkParams
import notification.DeleteNotificationParams
import app.cylelio.DeleteScheduledDrinkAction
import app.cylelio.OpenScheduledDrinksOptions
import app.cylelio.navigator
import app.schedule3.ScheduledDrink
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment

/**
 * A scheduled brew's actions on the drink details, by [kind]: 10 the delete alert's confirm (the
 * schedule [item] goes from the machine and its notification: DeleteScheduledDrinkAction), 11 a card's options button (the
 * options sheet for the scheduled drink [item]).
 */
class ScheduleActionListener(
    private val kind: Int,
    private val fragment: CyleLioFragment,
    private val item: Any?,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.navigator
        when (kind) {
            10 -> viewModel.launchSafely { DeleteScheduledDrinkAction(viewModel, item as TaskSchedule).run() }
            else -> viewModel.emitEvent(OpenScheduledDrinksOptions((item as ScheduledDrink).task.id.value))
        }
    }
}
