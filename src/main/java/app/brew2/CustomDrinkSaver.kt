/*
 * Saves a customizable drink remotely in one fixed sequence. It clears the cached custom drinks
 * and refreshes the remote config. It then looks up the category labels, creates the drink and
 * passes the new drink to addIngredient. Next it posts the brew steps, publishes the drink and
 * starts a background fetch. The order matters because each later call needs the id or the steps
 * link that an earlier call returns.
 */
package app.brew2

import app.drink.DrinkType2
import app.params.CreateDrinkParams
import app.drink.repository.DrinkRepository
import app.drinks.CustomDrinkStore
import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink

class CustomDrinkSaver(
    private val repository: CustomDrinkStore,
    private val drink: CustomizableDrink,
) {
    @Suppress("LongMethod")
    suspend fun save(): String {
        // Drops the cached custom drinks, so the reload after publishing fetches them with the new one.
        repository.drinkRepository.setDrinkTypes(
            listOf(DrinkType2.CUSTOM),
        )
        // The config returned here supplies the country link that is sent with the new drink.
        val remoteConfig = repository.refreshUseCase.execute()
        val drinkCategory = repository.drinkRepository.getCategoryBySlug(drink.size.slug).label
        val majorCategory = repository.drinkRepository.getCategoryBySlug("JDE_DRINK_TYPE_CLASSIC").label
        val compatibilityCategory = repository.drinkRepository.getCategoryBySlug("ESPRESSO_MACHINE").label

        val createDrinkParams =
            CreateDrinkParams(
                url = repository.drinkRepository.getRecipesUrl(),
                drink = drink,
                countryUrl = remoteConfig.countryUrl,
                categoryUrls =
                    buildList {
                        // Only the labels that resolved are added, so a missing category shortens
                        // the list instead of adding a null. For example, two found labels give
                        // two entries.
                        drinkCategory?.let { add(it) }
                        majorCategory?.let { add(it) }
                        compatibilityCategory?.let { add(it) }
                    },
            )
        val drinkId = repository.drinkRepository.createDrink(createDrinkParams)
        val newlyCreatedDrink =
            repository.drinkRepository.getDrinkByIdLink(drinkId)
        repository.drinkRepository.addIngredient(newlyCreatedDrink)

        // The z1 steps are posted before the z2 steps. A null recipe or a null step list adds no
        // steps.
        drink.brewRecipe?.z1Recipe?.steps?.forEach { step ->
            repository.addStep(newlyCreatedDrink.stepsUrl, step)
        }
        drink.brewRecipe?.z2Recipe?.steps?.forEach { step ->
            repository.addStep(newlyCreatedDrink.stepsUrl, step)
        }

        // The drink is published only after all of its steps have been attached.
        repository.drinkRepository.publishDrink(drinkId)
        repository.scopeProvider.fetchInBackground()
        return drinkId
    }
}

/** Drops the cached drink lists of these types (the session's sign-out drops all four), so their next read fetches them. */
fun DrinkRepository.setDrinkTypes(types: List<DrinkType2>) = velsaToCacheEditor.cacheSource.clearSelected(types)
