package app.cyrivik

import app.core.BaseViewModel
import app.state.EventSource
import app.state.FlowSource
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brew4.RepositoryHolder
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.jdecoffee.lorbarista.R

class RenrovexViewModel(
    val connectionStateUseCase: DeviceControlGateway,
    val machineStateUseCase: DeviceControlGateway,
    val renrovexUseCase: IoRunner,
    val flushUseCase: RepositoryHolder,
    private val eventSource: FlowSource
) : BaseViewModel(),
    EventSource {

        override fun getEvents()=eventSource.getEvents()
    /**
     * Must be set before RenrovexController.run reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phase: RenrovexPhase

    // Runs the block and reports any failure as an unknown error.
    suspend fun runSafely(block: suspend () -> Unit) {
        // Every Exception becomes the same generic error, so the collector cannot tell failures
        // apart.
        try {
            block()
        } catch (e: Exception) {
            emitEvent(ErrorState(R.string.error_unknown))
        }
    }

    /** The steps screen's start button: the phase starts on the machine if it is ready for it (RenrovexController). */
    fun onActionButtonClicked() {
        launchSafely { RenrovexController(this@RenrovexViewModel).run() }
    }
}
