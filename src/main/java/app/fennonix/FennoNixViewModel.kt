package app.fennonix

import app.brew4.IotSessionHolder
import app.core.BaseViewModel
import app.drinks.mapping.toAnalyticsRecord
import app.session.SessionListener
import device.DeviceRepository
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import guide.GuideStep
import javax.inject.Inject

@HiltViewModel
class FennoNixViewModel @Inject constructor(
    val ioTConnect: IoTConnect,
    val repository: DeviceRepository,
    val sessionManager: SessionListener,
    val waiter: IotSessionHolder
) : BaseViewModel() {
    init {
        // Three fixed steps in display order; no step carries a second value.
        val fennoNixStepsList = ImmutableList.of(
            GuideStep(R.string.wifi_reset_step1, null),
            GuideStep(R.string.wifi_reset_step2, null),
            GuideStep(R.string.wifi_reset_step3, null)
        )
        // Publishes the initial state as soon as the view model is created.
        setErrorMessage(FennoNixState(fennoNixStepsList))
    }

    /** The screen's continue: the user's supported machines are loaded, then the UI kit starts over them. */
    fun onContinueButtonClicked() {
        launchJob(exceptionHandler) { LoadDeviceNames(this@FennoNixViewModel)() }
    }

    /** The UI kit's analytics events during the reset, tracked as the app's records (the kit's analytics callback). */
    fun emitUiKitAnalyticsEvent(event: Any?) = trackEvent((event as AnalyticsEvent).toAnalyticsRecord())

    /** The UI kit's completion: the machine-bound caches go, the IoT session starts afresh, and settings reopen. */
    fun onFennoNixCompleted() {
        launchJob(exceptionHandler) { RunFennoNixSteps(this@FennoNixViewModel)() }
    }
}
