/*
 * Dispatches each emitted value on kind: kind 4 copies a volume range onto a fragment's volume
 * editor and its slider, kind 6 turns readiness events into view-model state changes or a finish
 * event, and every other kind ignores the value. The owner is cast to the type its kind expects,
 * so a mismatched owner throws ClassCastException on the first emission.
 */
package app.flow2

import app.beltevo.VolumeValuesState
import app.device.ui.DeviceOverviewViewModel
import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment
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
    override suspend fun emit(value: Any?) = when (kind) {
        4 -> {
            // A null emission leaves the editor untouched, while a non-null value of another type
            // throws ClassCastException.
            val value0 = value as VolumeValuesState?
            if (value0 != null) {
                val binding0 = (owner as BelteVoFragment).binding
                binding0.volumeEdit.minLevel = value0.minimum
                binding0.volumeEdit.maxLevel = value0.maximum
                binding0.volumeEdit.levelStep = value0.stepSize
                // The slider takes the same range as floats. For example, minimum 0, maximum 30
                // and step 2 become 0f, 30f and 2f.
                binding0.volumeEdit.binding.volumeSlider.apply {
                    valueFrom = value0.minimum.toFloat()
                    valueTo = value0.maximum.toFloat()
                    stepSize = value0.stepSize.toFloat()
                }
            }

            Unit
        }

        6 -> {
            // The cast is to a non-null type, so a null emission throws here.
            value as ReadinessEvent
            val viewModel = owner as DeviceOverviewViewModel

            if (value == DefaultOptions.instance) {
                val stateFlow = viewModel.stateFlow()
                // update retries the lambda if the state changes concurrently. Loading is kept as
                // it is, either overview state gets setupInProgress set, and any other state
                // throws.
                stateFlow.update { state ->
                    when (state) {
                        Loading.INSTANCE -> state
                        is OverviewWithoutServices -> state.copy(setupInProgress = true)
                        is OverviewWithServices -> state.copy(setupInProgress = true)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            } else if (value is Completed) {
                // Completed posts Finish with its device id, and any other readiness event falls
                // through to the throw below.
                viewModel.postEvent(Finish(value.deviceId))
            } else throw NoWhenBranchMatchedException()

            Unit
        }

        // The other kinds wait in ViewFlowCollectorScreenRoles.kt; none of them is built here.
        else -> Unit
    }
}
