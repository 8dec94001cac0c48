package app.recipe.details

import app.core.BaseViewModel
import app.state.EventSource
import app.state.FlowSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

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

    private val contentState = MutableStateFlow<RecipeContent?>(null)

    /** The recipe shown on the screen; null until StartupJob has built it. */
    val content: StateFlow<RecipeContent?> = contentState

    fun update(content: RecipeContent) {
        contentState.value = content
    }

    /** A tapped capsule row (app.callbacks.MultiCallback kind 1): the screen opens that capsule's details. */
    fun handleAction(event: NavigateToCapsuleDetails) = emitEvent(event)

    init {
        // Started from init so loading begins as soon as the view model exists.
        @Suppress("UNCHECKED_CAST")
        launchSafely(exceptionHandler, StartupJob(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
