package app.layout

import app.brew4.BrewCustomDrinkJob
import app.connection.CoffeeMachineRepository
import app.lifecycle.tagged.CoroutineScopeProvider
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import recipe.DrinkRecipeAdjuster

/**
 * Saves a drink as the machine's brewing button (the graph's `MachineStateMapper`): the kind 8
 * provider of the standard drinks, the recipe adjuster and the machine repository that
 * [BrewCustomDrinkJob] reads.
 */
class LayoutRes(
    val coroutineScopeProvider: CoroutineScopeProvider,
    val drinkRecipeAdjuster: DrinkRecipeAdjuster,
    val coffeeMachineRepository: CoffeeMachineRepository,
) {
    suspend fun saveDrink(drink: AbstractDrink) = BrewCustomDrinkJob(drink, this).brewCustomDrink()
}
