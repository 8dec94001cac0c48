package dashboard

import app.flow2.ForwardingCollector as RelayCollector
import campaign.CampaignInfo as CampaignInfo2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CampaignInfo2?>.collectDashboardState(
    flow: Flow<CampaignInfo2?>,
    viewModel: DashboardViewModel,
) {
    // Relays each campaign from the flow into this collector, then starts the tooltip tour if unseen.
    flow.collect(RelayCollector(1, this, viewModel))
}
