/*
 * A view model whose events are whatever shared flow its injected FlowSource supplies, exposed
 * through EventSource.
 */
package app.allrecipes

import app.core.BaseViewModel
import app.state.EventSource
import app.state.FlowSource
import kotlinx.coroutines.flow.SharedFlow

internal class AllSpecialRecipesViewModel(
    val flowSource: FlowSource,
) : BaseViewModel(), EventSource {

    override fun getEvents(): SharedFlow<*> = flowSource.flow()
}
