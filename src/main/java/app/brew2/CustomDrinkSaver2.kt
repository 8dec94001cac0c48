package app.brew2


import com.taltevio.jde.samba.domain.drink.models.CustomDrink

import app.drink.DrinkType2 as DrinkType
import app.brew2.RecipeBundle as CustomDrinkContext
import kotlinx.coroutines.coroutineScope

import kotlinx.coroutines.CoroutineScope

class CustomDrinkSaver2(
    val state: CustomDrinkContext,
    val drink: CustomDrink
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {

        val repo = this.state.config

        // Publishes a CUSTOM type change before saving, so observers are notified even if the save
        // or the sync then fails.
        val updatedCentreDrinks = listOf(DrinkType.CUSTOM)
        repo.setDrinkTypes(updatedCentreDrinks)

        val localRepo = this.state.config

        localRepo.updateDrink(drink)

        // Sync runs after the local save, so the saved drink is part of it; the drink id is
        // returned.
        this.state.recipe.fetchInBackground()

        return drink.idLink
    }
}

/** Saves an edited custom drink (E5's edit): drops the cached custom drinks, updates the drink, reloads them; its id link. */
suspend fun CustomDrinkContext.updateDrink(drink: CustomDrink): Any? = coroutineScope { CustomDrinkSaver2(this@updateDrink, drink)(this) }

/** Deletes a custom drink by its id link and reloads the custom drinks. */
suspend fun CustomDrinkContext.deleteDrink(drinkId: String) = DrinkDeleter(this, drinkId).delete()
