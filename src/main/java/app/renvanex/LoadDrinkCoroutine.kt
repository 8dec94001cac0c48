/*
 * Fetches the drink by id and casts it to AbstractDrink; any other type throws ClassCastException.
 * It copies the drink's short id, name and brew recipe into the view model. Given a task id, it
 * then calls selectTask, which reads drinkName, so this order is needed.
 */
package app.renvanex

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import kotlinx.coroutines.CoroutineScope

class LoadDrinkCoroutine(
    private val viewModel: DrinkScheduleViewModel,
    private val drinkId: String,
    private val taskId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val drink = viewModel.drinkRepository.fetchInBackgroundWith(drinkId) as AbstractDrink
        viewModel.selectedDrink = drink
        viewModel.selectedDrinkShortId = drink.shortId
        viewModel.drinkName = drink.name
        viewModel.brewRecipe = drink.brewRecipe
        if (taskId != null) {
            DrinkScheduleViewModel.selectTask(viewModel, taskId)
        }
    }
}
