package app.flow2

import app.device.ui.DeviceOverviewViewModel
import app.device.ui.Finish
import app.device.ui.Loading
import app.device.ui.OverviewWithServices
import app.device.ui.OverviewWithoutServices
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import onboarding.readiness.Completed
import onboarding.readiness.DefaultOptions
import readiness.DeviceReadinessState as ReadinessEvent

// kind selects which of the collector behaviours handles each emitted value
class ViewFlowCollector(
    private val owner: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each branch ends in Unit so the when expression matches emit's return type.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        6 -> {
            value as ReadinessEvent
            val viewModel = owner as DeviceOverviewViewModel

            // DefaultOptions marks an overview as loading and keeps Loading as is. Any other state
            // throws. Completed posts Finish, and any other event throws.
            if (value == DefaultOptions.instance) {
                val stateFlow = viewModel.stateFlow()
                stateFlow.update { state ->
                    when (state) {
                        Loading.INSTANCE -> state
                        is OverviewWithoutServices -> state.copy(setupInProgress = true)
                        is OverviewWithServices -> state.copy(setupInProgress = true)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            } else if (value is Completed) {
                viewModel.postEvent(Finish(value.deviceId))
            } else throw NoWhenBranchMatchedException()

            Unit
        }

        // The other kinds wait in ViewFlowCollectorScreenRoles.kt; none is built here.
        else -> Unit
    }
}
