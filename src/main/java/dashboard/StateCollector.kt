package dashboard

import campaign2.CampaignInfoCollector
import app.core3.ContentRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Builds the dashboard state flow from the settings store and hands each latest state to ScheduleState.
 */
class StateCollector(
    private val viewModel: DashboardViewModel
) {
    /**
     * The outer flow is cold and only passed into DashboardStateCollector, so campaign info is
     * collected only while the state flow is collected.
     */
    suspend fun collect() {
        val lifecycleOwner = (viewModel.settingsStore.target as ContentRepository)
        flow {
            emitAll(CampaignInfoCollector(lifecycleOwner).campaignInfo())
        }.let { campaignInfo ->
            flow {
                collectDashboardState(campaignInfo, viewModel)
            }.collectLatest { state ->
                ScheduleState(viewModel, null).invoke(state, null)
            }
        }
    }
}
