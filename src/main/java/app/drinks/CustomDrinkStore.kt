package app.drinks

import app.brew2.CustomDrinkSaver
import app.drink.repository.DrinkRepository
import app.household.sync.RefreshUseCase
import app.lifecycle.tagged.CoroutineScopeProvider
import app.params.AddCookingVariableParams
import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep

/**
 * Saves a customised drink as the user's own (the brewing result's and the customisation's save; also
 * written `app.drinks.saving.ViewBindingProperty` and `app.usecase.ViewBindingProperty`): `CustomDrinkSaver`
 * creates, fills and publishes it; `scopeProvider` reloads the user's custom drinks afterwards.
 */
class CustomDrinkStore(
    val scopeProvider: CoroutineScopeProvider,
    val refreshUseCase: RefreshUseCase,
    val drinkRepository: DrinkRepository,
) {
    /** Adds one recipe step to the drink's steps and gives it the step's cooking variables. */
    suspend fun addStep(stepsUrl: String, step: BrewRecipeStep) {
        val stepUrl = drinkRepository.addRecipeStep(stepsUrl)
        drinkRepository.addCookingVariable(
            AddCookingVariableParams(drinkRepository.getRecipeStepAttributesUrl(stepUrl), step),
        )
    }

    /** Gives the new drink's id link. */
    suspend fun saveDrink(drink: CustomizableDrink): String = CustomDrinkSaver(this, drink).save()
}
