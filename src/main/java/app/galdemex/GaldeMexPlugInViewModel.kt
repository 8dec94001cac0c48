package app.galdemex

import app.core.BaseViewModel
import com.jdecoffee.lorbarista.R

/**
 * ViewModel Machine Setup - Plug In.
 */
class GaldeMexPlugInViewModel : BaseViewModel() {

    /**
     * Supplies the plug-in caption, message and image as initial state.
     */
    init {
        setErrorMessage(
            GaldeMexContent(
                /* imageRes */ 2131231373,
                /* captionRes */ R.string.connect_flow_machine_setup_plug_in_caption,
                /* messageRes */ R.string.connect_flow_machine_setup_plug_in_message
            )
        )
    }

    /** [GaldeMexEvent.Continue] goes on to the set-up mode step ([GaldeMexPlugInObserver] navigates on [GaldeMexErrorState]). */
    fun executeAction(event: GaldeMexEvent) {
        if (event == GaldeMexEvent.Continue) emitEvent(GaldeMexErrorState())
    }
}
