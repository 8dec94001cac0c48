package app.allrecipes

import app.core.BaseViewModel
import app.state.EventSource
import app.state.FlowSource

internal class AllSpecialRecipesViewModel(
    val flowSource: FlowSource,
) : BaseViewModel<CategoryContent, Position>(), EventSource {

    /**
     * Events come straight from the injected flow source.
     */
    override fun events() = flowSource.flow()
}
