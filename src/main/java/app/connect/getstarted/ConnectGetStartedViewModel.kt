package app.connect.getstarted

import app.core.BaseViewModel
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import guide.GuideStep

class ConnectGetStartedViewModel() : BaseViewModel() {
    init {
        // The three steps are shown in this fixed order, with no images.
        val steps = ImmutableList.of(
            GuideStep(textId = R.string.connect_flow_get_started_step1, imageId = null),
            GuideStep(textId = R.string.connect_flow_get_started_step2, imageId = null),
            GuideStep(textId = R.string.connect_flow_get_started_step3, imageId = null),
        )
        // The step list is published once as the initial state.
        setErrorMessage(ConnectGetStartedState(steps = steps))
    }
}
