/*
 * Marks the dashboard tooltips as seen, resets selectedTooltipIndex to -1 and then emits
 * ShowTooltipEnd, in that order, on one coroutine.
 */
package dashboard

import app.tooltips.DashboardTooltipsSeenWriter
import kotlinx.coroutines.CoroutineScope

class ResetDashboardCoroutine(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DashboardTooltipsSeenWriter(viewModel.drinkSyncService, true)()
        viewModel.selectedTooltipIndex = -1
        viewModel.emitEvent(ShowTooltipEnd())
    }
}
