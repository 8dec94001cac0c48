/*
 * Routes values from several flows through one collector whose [kind] picks the cast and the
 * action. Kinds 0, 1 and 5 and the fallback forward a folding feature, a campaign value with a
 * possible tooltip event, a mapped value, or a Completed marker. Kind 2 animates or sets a packed
 * point on an AnimatedValue. Kind 3 drives ripples on a RippleController. Kind 4 queues or
 * dispatches press-state events on a TickerStore and hands other events to an EventLayer it builds
 * lazily.
 */
package app.flow2

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.device_control.model.DeviceState
import campaign.CampaignInfo2
import app.tooltips.DashboardTooltipsSeenReader
import dashboard.DashboardViewModel
import dashboard.ShowTooltipEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import onboarding.readiness.Completed
import app.core.AppLogger
import animation.AnimatedValue
import geometry.PackedPoint
import graphics.PackedColor
import interaction.CancelEvent
import interaction.InteractionEvent
import interaction.PressEvent
import interaction.PressStateEvent
import interaction.ReleaseEvent
import layers.EventLayer
import motion.PointAnimation
import nodes.NodeUtils
import ripple.RippleContainers
import ripple.RippleController
import ripple.RippleOpacity
import ripple.TickerStore
import support.PointUtils

// One collector type for several flows: [kind] picks the behaviour,
// [collector] and [context] hold whatever that behaviour works on.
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
                // Only the first folding feature is forwarded; layouts without one emit nothing.
                val foldingFeature = info.displayFeatures
                    .firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (foldingFeature != null) {
                    (collector as FlowCollector<Any?>).emit(foldingFeature)
                }
            }

            1 -> {
                (this.collector as FlowCollector<Any?>).emit(value as CampaignInfo2)
                val coroutineScope = this.context as DashboardViewModel

                // The reader object is the block that withContext runs on the IO dispatcher, built
                // with null custom prefs and the view model's drink sync service.
                val isSeen: Boolean = withContext(
                    Dispatchers.IO,
                    DashboardTooltipsSeenReader(
                        customPrefs = null,
                        drinkSyncService = coroutineScope.drinkSyncService
                    )
                )

                // The tooltip event fires only when the flag is false and no tooltip is selected
                // (index -1).
                if (isSeen) return
                if (coroutineScope.selectedTooltipIndex != -1) return
                coroutineScope.emitEvent(ShowTooltipEvent())

            }

            2 -> {
                val incoming = (value as PackedPoint).packedValue
                val state = collector as AnimatedValue
                val existing = (state.currentValue() as PackedPoint).packedValue
                // An animation is launched only when both packed points are valid and differ in
                // the part PackedPoint.componentOf returns; otherwise the incoming value is set at
                // once.
                if (PointUtils.isValid(existing) && PointUtils.isValid(incoming) &&
                    PackedPoint.componentOf(existing) != PackedPoint.componentOf(incoming)
                ) {
                    val coroutineScope = context as CoroutineScope
                    // The animation runs in a new coroutine in the context scope, so emit returns
                    // without waiting for it.
                    coroutineScope.launch(block = PointAnimation(state, incoming, null))
                } else {
                    state.update(PackedPoint(incoming))
                }
            }

            3 -> {
                val event = value as InteractionEvent
                val viewModel = collector as RippleController
                when (event) {
                    is PressEvent -> {
                        // The ripple container is created from the view parent on the first press
                        // and stored on the controller, so later presses reuse it.
                        val transactionView = (viewModel.rippleContainer ?: run {
                            val provider = RippleContainers.create(viewModel.viewParent)
                            viewModel.rippleContainer = provider
                            provider
                        }).a(viewModel)
                        transactionView.addRipple(
                            event,
                            viewModel.bounded,
                            viewModel.rippleSize,
                            viewModel.rippleRadius,
                            (viewModel.colorState.value as PackedColor).packedValue,
                            (viewModel.alphaState.value as RippleOpacity).pressedOpacity,
                            viewModel.onInvalidate,
                        )
                        // The view is kept in hostViewState so a later release or cancel can reach
                        // it.
                        viewModel.hostViewState.value = transactionView
                    }
                    is ReleaseEvent -> {
                        // Release and cancel act on the view stored by the last press; with none
                        // stored, nothing happens.
                        viewModel.hostViewState.value?.d()
                    }
                    is CancelEvent -> {
                        viewModel.hostViewState.value?.d()
                    }
                    else -> {
                        val coroutineScope = context as CoroutineScope
                        // Every other interaction event goes to the controller's event layer with
                        // the context scope.
                        viewModel.eventLayer.handle(event, coroutineScope)
                    }
                }
            }

            4 -> {
                val event = value as InteractionEvent
                val store = collector as TickerStore
                when (event) {
                    is PressStateEvent -> {
                        // Press-state events are handled at once when the store is ready and
                        // queued in pendingEvents otherwise.
                        if (store.isReady) store.handlePress(event) else store.pendingEvents.add(event)
                    }

                    else -> {
                        // The event layer is built on first use from the store's time provider and
                        // latest snapshot, with a NodeUtils refresh on the store, and then stored
                        // for later events.
                        val engine = store.eventLayer ?: run {
                            val eng = EventLayer(
                                currentTimeProvider = store.currentTimeProvider as Function0<Long?>,
                                latestSnapshot = store.latestSnapshot
                            )
                            NodeUtils.refresh(timestampResolver = store)
                            store.eventLayer = eng
                            eng
                        }
                        engine.handle(event, context as CoroutineScope)
                    }
                }
            }

            5 -> {
                val transform = context as (Any) -> Any?
                val input = (value as? Any)
                // A null value bypasses the function and forwards null.
                val mapped = input?.let { transform(it) }
                (this.collector as FlowCollector<Any?>).emit(mapped)
            }

            else -> {
                val deviceState: DeviceState = value as DeviceState
                AppLogger.shared.log("device state =  $deviceState")
                // The device state is only logged; downstream gets just the id of the device in
                // context.
                val device = this.context as Device
                (this.collector as FlowCollector<Any?>).emit(Completed(deviceId = device.id))
            }
        }
    }
}
