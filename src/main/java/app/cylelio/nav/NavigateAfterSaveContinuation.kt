/*
 * Saves a drink on the IO dispatcher, then, back on the caller's context, emits the result event
 * with the view model's drink id link; if saving throws, no event is emitted.
 */
package app.cylelio.nav

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NavigateAfterSaveContinuation(
    private val viewModel: ChangeMachineButtonViewModel,
    private val drink: AbstractDrink,
) {

    suspend fun save() {
        val dataSource = viewModel.dataSource
        withContext(Dispatchers.IO) {
            dataSource.saveDrink(drink)
        }
        viewModel.emitEvent(NavigateToChangeMachineButtonResult(viewModel.drinkIdLink))
    }
}
