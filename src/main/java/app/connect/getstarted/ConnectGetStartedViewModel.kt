/*
 * Builds a three-step get-started guide at construction and hands it to the base view model as the
 * screen's only state. The steps are text-only, since every image is null. Screen actions go
 * straight to emitEvent, so ConnectGetStartedViewModel itself keeps no state beyond what it passed
 * to the base class.
 */
package app.connect.getstarted

import app.core.BaseViewModel
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import guide.GuideStep

class ConnectGetStartedViewModel() : BaseViewModel() {
    init {
        val steps = ImmutableList.of(
            GuideStep(messageRes = R.string.connect_flow_get_started_step1, imageRes = null),
            GuideStep(messageRes = R.string.connect_flow_get_started_step2, imageRes = null),
            GuideStep(messageRes = R.string.connect_flow_get_started_step3, imageRes = null),
        )
        // Runs once, in init, so the state exists before any observer attaches. Each step's
        // message comes from its string resource, in the order listed.
        setErrorMessage(ConnectGetStartedState(steps = steps))
    }

    /** The screen's actions: [ConnectGetStartedEvent.NextStep] goes on to the plug-in step. */
    fun executeAction(event: ConnectGetStartedEvent) {
        emitEvent(event)
    }
}
