package drinks

import app.water.BrewingButtonSettings
import app.water.BrewingButtonSettingsContainer
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import kotlinx.coroutines.flow.FlowCollector

internal class DrinkOptionsCollector(
    private val collector: FlowCollector<BrewingButtonSettingsContainer>,
    private val repository: DrinkRepository,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Builds the drink button settings for the given recipe keys.
        val recipesGenericData = repository.loadCatalog()

        // Customized values to be used on the recipe button.
        val drinkOptionsValues = recipesGenericData
            .recipesMetadata
            .filterKeys { it in value }
            .map {
                // Metadata is kept only for keys in value; keys absent from the catalog are
                // dropped silently.
                repository.converter.mapDrinkSettings(it.value)
            }

        // Default recipe keys; a drink whose default recipe is not among the given keys counts as customized.
        val defaultDrinkRecipeMetadata = recipesGenericData.defaultRecipes

        // If several settings share a size, first keeps the earliest in catalog order; if a size
        // is missing, first throws NoSuchElementException out of emit.
        val brewingButtonSettings = drinkOptionsValues
            .map {
                // A drink counts as customized when the default recipe for its size is missing
                // from the given keys.
                val customized = when (it.size) {
                    // Sizes other than the three listed are never customized, and no container
                    // slot takes them.
                    DrinkSize.RISTRETTO -> value.contains(defaultDrinkRecipeMetadata.ristretto).not()
                    DrinkSize.ESPRESSO -> value.contains(defaultDrinkRecipeMetadata.espresso).not()
                    DrinkSize.LUNGO -> value.contains(defaultDrinkRecipeMetadata.lungo).not()
                    else -> false
                }
                BrewingButtonSettings(it, customized)
            }

        // Split into Ristretto, Espresso and Lungo settings; each of them must be present.
        collector.emit(
            BrewingButtonSettingsContainer(
                ristretto = brewingButtonSettings.first { it.currentSettings.size == DrinkSize.RISTRETTO },
                espresso = brewingButtonSettings.first { it.currentSettings.size == DrinkSize.ESPRESSO },
                lungo = brewingButtonSettings.first { it.currentSettings.size == DrinkSize.LUNGO },
            ),
        )
    }
}
