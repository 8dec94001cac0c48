package app.recipe.details

import app.core.BaseViewModel
import app.state.EventSource
import app.state.FlowSource
import kotlinx.coroutines.flow.SharedFlow

/**
 * Exposes the shared events of its flow source and starts loading when created.
 */
class RecipeDetailsViewModel(
    val stateFlowSource: FlowSource,
) : BaseViewModel(),
    EventSource {

    override fun getEvents(): SharedFlow<*> {
        return stateFlowSource.sharedEvents()
    }

    init {
        // Started from init so loading begins as soon as the view model exists.
        launchSafely(exceptionHandler, StartupJob(this, null))
    }
}
