/*
 * Holds the drinks list screen's dependencies, loads the list when created, and turns taps into
 * navigation events that are sent through the shared event flow.
 */
package velsato

import app.connection.MachineManager
import app.core.BaseViewModel
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import app.lifecycle.tagged.CoroutineScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import app.session.SessionListener
import app.state.EventSource
import app.state.FlowSource

class VelsaToListViewModel(
    val repository: CoroutineScopeProvider,
    val sessionManager: SessionListener,
    private val flowSource: FlowSource,
    val machineManager: MachineManager,
) : BaseViewModel(), EventSource {

    override fun getEvents(): SharedFlow<*> = flowSource.events
    /**
     * The running observeMachine job, kept so each load or reload can cancel it before starting a
     * new one.
     */
    var pendingJob: Job? = null

    init {
        launchJob(exceptionHandler = exceptionHandler) { loadDrinks(this@VelsaToListViewModel) }
    }

    /** A tapped drink opens its details. */
    fun onOptionSelected(drink: Any) = sendEvent(NavigateToCyleLio(drink as CustomDisplayDrink))

    /**
     * The refresh clears the state to null unless a list state is already present.
     */
    fun reloadDrinks() = launchJob(exceptionHandler = exceptionHandler) { velsato.reloadDrinks(this@VelsaToListViewModel) }
}
