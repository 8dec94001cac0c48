/*
 * Adapts values from several flows, with [kind] choosing the cast and what goes downstream: a
 * layout's folding feature, a campaign value plus a possible tooltip event, a value mapped by a
 * function, or a Completed marker for a device. [collector] and [context] must have the types the
 * chosen kind casts them to, or a ClassCastException follows.
 */
package app.flow2

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.device_control.model.DeviceState
import campaign.CampaignInfo as CampaignInfo2
import app.tooltips.DashboardTooltipsSeenReader
import dashboard.DashboardViewModel
import dashboard.ShowTooltipEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import onboarding.readiness.Completed
import logging.AppLogger

// One collector type for several flows: [kind] picks the behaviour,
// [collector] and [context] hold whatever that behaviour works on.
// Kinds 2 to 4, copies of Compose's own ripple, interaction and point animation collectors, stand aside
// in ForwardingCollectorLibraryRoles.kt, outside the build.
class ForwardingCollector(
    val kind: Int,
    val collector: Any,
    val context: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as WindowLayoutInfo
                val repository = context as WindowLayoutRepository
                // Only the first folding feature is kept; a layout with none forwards nothing.
                val foldingFeature = info.displayFeatures
                    .firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (foldingFeature != null) {
                    (collector as FlowCollector<Any?>).emit(foldingFeature)
                }
            }

            1 -> {
                (this.collector as FlowCollector<Any?>).emit(value as CampaignInfo2?)
                val coroutineScope = this.context as DashboardViewModel

                // The campaign value has already gone downstream before this IO read of the seen
                // flag starts.
                val isSeen: Boolean = withContext(Dispatchers.IO) {
                    DashboardTooltipsSeenReader(coroutineScope.drinkSyncService)()
                }

                if (isSeen) return
                // A tooltip that is already selected (index other than -1) also suppresses the
                // event.
                if (coroutineScope.selectedTooltipIndex != -1) return
                coroutineScope.emitEvent(ShowTooltipEvent())

            }

            5 -> {
                val transform = context as (Any) -> Any?
                val input = (value as? Any)
                // A null value skips the function and forwards null.
                val mapped = input?.let { transform(it) }
                (this.collector as FlowCollector<Any?>).emit(mapped)
            }

            else -> {
                val deviceState: DeviceState = value as DeviceState
                AppLogger.shared.log("device state =  $deviceState")
                // The device state is only logged; downstream gets just the id of the device in
                // context.
                val device = this.context as Device
                (this.collector as FlowCollector<Any?>).emit(Completed(deviceId = device.id.value))
            }
        }
    }
}
