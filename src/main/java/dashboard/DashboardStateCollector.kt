package dashboard

import flows.RelayCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DashboardState?>.collectDashboardState(
    flow: Flow<DashboardState?>,
    viewModel: DashboardViewModel,
) {
    // Relays each state from the flow into this collector, with the view model passed alongside.
    flow.collect(RelayCollector(1, this, viewModel))
}
