/*
 * Turns a view model flow into calls on the view, choosing the target method by kind. Equality and
 * hashing use that bound method, so renderers for the same view and method compare equal.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

/**
 * Forwards collected values to the view: kind 0 renders loading states, any other kind renders errors.
 */
class EventRenderer(private val view: AppView, private val kind: Int) : FlowCollector<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> view::renderLoadingState
            else -> view::renderError
        }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The value must be a LoadingState, or the cast throws ClassCastException; the error
            // branch accepts null.
            0 -> view.renderLoadingState(value as LoadingState)
            else -> view.renderError(value as UiState?)
        }
    }

    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            // For example, two renderers on one view with kinds 1 and 2 are equal, because both
            // delegate to renderError, while kinds 0 and 1 are not.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
