package app.flow2

import campaign.CampaignInfo2
import app.tooltips.DashboardTooltipsSeenReader
import dashboard.DashboardViewModel
import dashboard.ShowTooltipEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// The dashboard-tooltip role of ForwardingCollector (kind 1), set aside outside the build, unchanged: its
// DashboardViewModel, ShowTooltipEvent, CampaignInfo2 and DashboardTooltipsSeenReader join with the dashboard
// (step 4). It rejoins ForwardingCollector's `when` in ForwardingCollector.kt when the dashboard joins.
class ForwardingCollector(
    val kind: Int,
    val collector: Any,
    val context: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                (this.collector as FlowCollector<Any?>).emit(value as CampaignInfo2)
                val coroutineScope = this.context as DashboardViewModel

                // The seen flag is read on the IO dispatcher so the collecting coroutine is not
                // blocked by the read.
                val isSeen: Boolean = withContext(
                    Dispatchers.IO,
                    DashboardTooltipsSeenReader(
                        customPrefs = null,
                        drinkSyncService = coroutineScope.drinkSyncService
                    )
                )

                if (isSeen) return
                // An index other than -1 means a tooltip is already selected, so no second one is
                // requested.
                if (coroutineScope.selectedTooltipIndex != -1) return
                coroutineScope.emitEvent(ShowTooltipEvent())

            }
        }
    }
}
