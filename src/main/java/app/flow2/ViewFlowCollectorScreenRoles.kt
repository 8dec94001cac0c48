/*
 * Turns each value a flow emits into one action, picked by the kind fixed at construction. For
 * each kind, owner is cast to the type that kind works on. The actions are: animating a sliding
 * pane's relayout, re-emitting into a task's signal flow, sending to a producer channel, setting a
 * slider, hiding the keyboard, adding to or removing from a counter, or handing the value to a
 * handler. A value or owner of another type than its branch expects throws ClassCastException.
 * Kinds without a branch here, 4 and 6 among them, take the else branch, the same as 8.
 */
package app.flow2

// ViewFlowCollector's kinds other than 4 and 6 (window layout, task signal, proxy, slider,
// keyboard, counters, relays), set aside unchanged outside the build; they rejoin ViewFlowCollector.kt with
// their screens. Kinds 4 (the customisation's volume range) and 6 (the appliance overview's readiness) build
// in ViewFlowCollector.kt.

import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import androidx.datastore.preferences.protobuf.p1_2
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.philips.cl.daconnect.device_control.queue.ManagedTask
import app.ui.input.SliderModel
import app.compose.input.InputHelper
import app.compose.input.StateHolder
import app.device.ui.DeviceOverviewViewModel
import app.device.ui.Finish
import app.device.ui.Loading
import app.device.ui.OverviewWithServices
import app.device.ui.OverviewWithoutServices
import app.flow.handler.ValueHandler
import app.flow.relay.ValueRelay
import app.logging.AppLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import onboarding.readiness.Completed
import onboarding.readiness.DefaultOptions
import onboarding.readiness.ReadinessEvent

// kind selects which of the collector behaviours handles each emitted value
class ViewFlowCollector(
    private val owner: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each branch ends in Unit, so the when yields the Unit that emit returns.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> {
            value as androidx.window.layout.f_2
            (owner as WindowLayoutRepository).layoutState?.let { state ->
                val slidingPaneLayout = state.target as SlidingPaneLayout
                slidingPaneLayout.r0 = value
                val transition: Transition = ChangeBounds()
                // A 300 ms ChangeBounds whose cubic curve has control points (0.2, 0) and (0, 1),
                // so it starts and ends flat and moves fastest in between.
                transition.setDuration(300L)
                transition.setInterpolator(PathInterpolator(0.2f, 0f, 0f, 1f))

                // Must come before requestLayout: the transition records the pane's current bounds
                // here and animates toward the bounds of the following layout pass.
                TransitionManager.beginDelayedTransition(slidingPaneLayout, transition)

                slidingPaneLayout.requestLayout()
            }

            Unit
        }

        1 -> {
            (owner as ManagedTask).signalFlow.emit(value)
            Unit
        }

        2 -> {
            // trySend below never suspends and its result goes unchecked, so a value that a full
            // or closed channel refuses is dropped after being logged.
            AppLogger.log("collected from proxy: $value")
            (owner as ProducerScope<Any?>).trySend(value)
            Unit
        }

        3 -> {
            // Any Number is accepted and narrowed to Float, e.g. 3 becomes 3.0f; a null value
            // throws.
            val value0 = value as Number
            (owner as SliderModel).holder.setValue(value0.toFloat())
            Unit
        }

        5 -> {
            value as Unit
            owner as StateHolder
            // Below API 34 the keyboard is left as it is.
            if (Build.VERSION.SDK_INT >= 34) InputHelper.hide(owner.inputMethodManager, owner.first as View)
            Unit
        }

        7 -> {
            value as d1.h_2
            val cntr = owner as d2.u_2
            // Three of the types add the whole value, and the other four remove by its a; any
            // other subtype changes nothing.
            when (value) {
                is d1.f_2 -> cntr.add(value)
                is d1.g_2 -> cntr.remove(value.a)
                is d1.d_2 -> cntr.add(value)
                is d1.e_2 -> cntr.remove(value.a)
                is d1.k_2 -> cntr.add(value)
                is d1.l_2 -> cntr.remove(value.a)
                is d1.j_2 -> cntr.remove(value.a)
            }

            Unit
        }

        8 -> {
            // Null values are skipped; others go to the relay's target handler, exactly as in the
            // else branch.
            if (value != null) ((owner as ValueRelay).target as ValueHandler).invoke(value)
            Unit
        }

        else -> {
            if (value != null) ((owner as ValueRelay).target as ValueHandler).invoke(value)
            Unit
        }
    }
}
