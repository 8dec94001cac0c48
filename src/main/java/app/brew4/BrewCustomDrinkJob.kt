/*
 * Turns a drink into brew-button settings and saves them through the layout's coffee machine
 * repository. A CustomDrink first gets a fresh recipe, built from the standard drink of its size
 * plus its own temperature and addend. Any other drink uses its stored recipe. A null recipe still
 * reaches ConnectSession as null.
 */
package app.brew4

import app.brew2.StandardDrinkLoader
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.layout.LayoutRes
import app.session.ConnectSession
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe.Companion.withUpdatingMachineButton

class BrewCustomDrinkJob(
    private val drink: AbstractDrink,
    private val layout: LayoutRes,
) {
    suspend fun brewCustomDrink() {
        // Only CustomDrink gets a rebuilt recipe; all other drink types keep the recipe they
        // already carry.
        val brewButton = when (drink) {
            is CustomDrink -> {
                // The loader is called as a function, with the IO coroutine scope passed as its
                // argument.
                val standardDrink = withContext(Dispatchers.IO) {
                    StandardDrinkLoader(
                        layout.coroutineScopeProvider,
                        drink.size,
                    )(this)
                }
                val recipe = layout.drinkRecipeAdjuster.buildBrewRecipe(
                    standardDrink,
                    drink.drinkTemperature,
                    drink.addend,
                )
                // The copy replaces only the recipe, so the other fields of the custom drink stay
                // unchanged.
                val xComDrink = drink.copy(brewRecipe = recipe)
                ConnectSession(xComDrink.brewRecipe?.withUpdatingMachineButton())
            }

            else -> ConnectSession(drink.brewRecipe?.withUpdatingMachineButton())
        }

        layout.coffeeMachineRepository.saveBrewingButtonSettings(brewButton)
    }
}
