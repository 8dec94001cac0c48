/*
 * Converts a remote recipe resource into a StandardDrink domain model. mapRecipe runs the injected
 * mappers in turn: first over the categories, then over the whole resource to get a BrewRecipe. It
 * takes volume adjustments from that recipe's steps before it builds the drink. A missing link or
 * image field becomes an empty string. A missing short id, name or z1Volume throws
 * IllegalStateException.
 */
package app.drink.mapper

import app.drink.DrinkSize as DrinkSize2
import app.drink.Labeled
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep.FlowControlBrew
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.shared.models.Image
import app.mapping.AppLocaleUpdater
import urls.extractPath

internal class RecipeResourceMapper(
    private val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
    private val sizeMapper: AppLocaleUpdater<String?, DrinkSize>,
    private val temperatureMapper: AppLocaleUpdater<String?, DrinkTemperature>,
    private val recipeMapper: AppLocaleUpdater<RecipeSingleResource, BrewRecipe>,
) {
    /**
     * Size comes from the slug of the first mapped category that is an app.drink.DrinkSize; with
     * no categories or no match, sizeMapper gets null. The large capsule volume is twice the
     * regular one, so a z1Volume of 40 gives 40 and 80.
     */
    suspend fun mapRecipe(resource: RecipeSingleResource): StandardDrink {
        val categories = resource.categories?.categories?.map { categoryMapper.map(it) }
        val brewRecipe = recipeMapper
            .map(resource)

        // Only the last FlowControlBrew step counts; a missing z1Recipe, missing steps or no such
        // step leaves this null.
        val flowControlBrew = brewRecipe.z1Recipe
            ?.steps
            ?.filterIsInstance<FlowControlBrew>()
            ?.lastOrNull()

        // A null step gives an empty list, never null.
        val volumeAdjustmentValues = flowControlBrew?.volumeAdjustmentValues ?: emptyList()

        // z3Volume is left at the constructor's default
        return StandardDrink(
            shortId = resource.shortId ?: error("Expected non-null value"),
            idLink = resource.idLink?.href ?: "",
            name = resource.name ?: error("Expected non-null value"),
            size = sizeMapper.map((categories?.firstOrNull { it is DrinkSize2 } as DrinkSize2?)?.slug),
            brewRecipe = brewRecipe,
            drinkTemperature = temperatureMapper.map(resource.temperature),
            volumeAdjustmentValues = volumeAdjustmentValues,
            regularCapsuleVolume = resource.z1Volume?.toInt() ?: error("Expected non-null value"),
            largeCapsuleVolume = 2 * (resource.z1Volume?.toInt() ?: error("Expected non-null value")),
            attributeConfigUrl = resource.attributeConfig?.href ?: "",
            image = Image(
                url = resource.image?.url ?: "",
                href = resource.image?.self?.href ?: "",
            ),
            stepsUrl = resource.recipeSteps?.selfLink?.href?.let(::extractPath) ?: "",
            ingredientsUrl = resource.ingredients?.href ?: "",
        )
    }
}
