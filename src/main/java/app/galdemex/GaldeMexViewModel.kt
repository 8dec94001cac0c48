package app.galdemex

import app.brew4.IotSessionHolder
import app.core.BaseViewModel
import device.DeviceRepository
import app.session.SessionListener
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.IoTConnect

/**
 * ViewModel Machine Setup.
 */
class GaldeMexViewModel(
    val ioTConnect: IoTConnect,
    val deviceRepository: DeviceRepository,
    val sessionManager: SessionListener,
    val onboardingRepository: IotSessionHolder
) : BaseViewModel() {

    /**
     * Initial screen content is set once on creation, through setErrorMessage, so observers
     * receive it as state.
     */
    init {
        // The image is given as a raw resource id while the texts use R references.
        setErrorMessage(
            GaldeMexContent(
                /* imageRes */ 2131231386,
                /* captionRes */ R.string.connect_flow_machine_setup_setup_mode_caption,
                /* messageRes */ R.string.connect_flow_machine_setup_setup_mode_message
            )
        )
    }

    /** [GaldeMexEvent.Continue] loads the user's machines and starts the pairing UI kit with them. */
    fun executeAction(event: GaldeMexEvent) {
        if (event == GaldeMexEvent.Continue) launchJob(exceptionHandler) { loadDevices() }
    }
}
