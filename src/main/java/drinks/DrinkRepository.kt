/*
 * Supplies the recipe catalog, taken from a cache holder when present and otherwise fetched from
 * the recipe API and stored through the cache writer.
 */
package drinks

import app.auth.CacheSourceWriter
import app.connection.CoffeeMachineRepository
import app.data.recipe.DrinkSettingsMapper
import app.mapping.AppLocaleUpdater
import app.salesforce.CacheSourceHolder
import app.session.AuthSession
import app.session.SessionListener
import app.water.RecipesGenericData
import network.MultiCallback
import philips.PhilipsApiHolder

internal class DrinkRepository(
    val sessionManager: SessionListener,
    val recipeApi: PhilipsApiHolder,
    val mapper: MultiCallback,
    val cache: CacheSourceHolder,
    val store: CacheSourceWriter,
    val config: CoffeeMachineRepository,
    val converter: DrinkSettingsMapper,
    localeUpdater: AppLocaleUpdater<*, *>,
) {

    suspend fun loadCatalog(): RecipesGenericData {
        // Reads go through cache but writes go through store; a fetch happens only when
        // brewOptions reads as null.
        return cache.cacheSource.brewOptions
            ?: fetchRecipes().also{
                store.cacheSource.brewOptions = it
            }
    }

    suspend fun fetchRecipes(): RecipesGenericData {

        // The cast requires sessionManager to be an AuthSession; any other SessionListener throws
        // ClassCastException.
        val space = (sessionManager as AuthSession).loadSpace()
        val raw = recipeApi.fetchRecipesGenericData(space.backendBaseUrl)
        return mapper.mapRecipesData(raw)


    }
}
