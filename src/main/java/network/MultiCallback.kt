package network

import app.mapping.AppLocaleUpdater
import app.water.DefaultRecipes
import app.water.DrinkRecipeMetadata
import app.water.RecipesGenericData
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipeMetadataResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesGenericDataResponse

/**
 * Type picks the behaviour and target holds what that behaviour works on. Here it is the drink
 * repository's recipe-data mapper (type 20); the roles that copy library code stand aside in
 * MultiCallbackLibraryRoles.kt, outside the build.
 */
class MultiCallback {

    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    internal constructor(
        defaultsMapper: AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>,
        metadataMapper: AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>
    ) {
        type = 20
        target = metadataMapper
    }

    /**
     * Every default recipe and the metadata map are required, and any missing one throws
     * IllegalStateException. Metadata keys are kept as they are, and each value goes through the
     * mapper.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun mapRecipesData(response: RecipesGenericDataResponse): RecipesGenericData {
        val defaultRecipes = response.data?.defaultRecipes
            ?: throw IllegalStateException("Expected non-null value")
        val ristretto = defaultRecipes.ristretto
            ?: throw IllegalStateException("Expected non-null value")
        val espresso = defaultRecipes.espresso
            ?: throw IllegalStateException("Expected non-null value")
        val lungo = defaultRecipes.lungo
            ?: throw IllegalStateException("Expected non-null value")
        val defaults = DefaultRecipes(ristretto, espresso, lungo)
        val recipeMetadata = response.data?.recipeMetadata?.mapValues { entry ->
            (target as AppLocaleUpdater<RecipeMetadataResponse, DrinkRecipeMetadata>).map(entry.value)
        } ?: throw IllegalStateException("Expected non-null value")
        return RecipesGenericData(defaults, recipeMetadata)
    }
}
