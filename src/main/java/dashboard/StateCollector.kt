package dashboard

import campaign2.CampaignInfoCollector
import kotlinx.coroutines.flow.collectLatest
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
        val lifecycleOwner = (viewModel.settingsStore.lifecycleOwner as androidx.lifecycle.i1_2)
        flow {
            CampaignInfoCollector(lifecycleOwner).collect(this)
        }.let { campaignInfo ->
            flow {
                DashboardStateCollector(campaignInfo, viewModel).collect(this)
            }.collectLatest { state ->
                ScheduleState(viewModel).invoke(state)
            }
        }
    }
}
