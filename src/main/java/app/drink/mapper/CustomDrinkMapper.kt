/*
 * Builds a domain CustomDrink from a remote recipe resource. Category resources are first mapped
 * to labeled values, and the first drink-size entry among them supplies the slug for the size
 * mapper. The same resource is also mapped to a brew recipe, whose first flow-control brew step
 * supplies the volume adjustment values. Links and image fields fall back to empty strings, while
 * identifiers, volumes, addend and basedOn are taken from the resource as they are.
 */
package app.drink.mapper

import app.drink.DrinkSize as DrinkSize2
import app.drink.Labeled
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.shared.models.Image
import app.mapping.AppLocaleUpdater
import urls.extractPath
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe

class CustomDrinkMapper(
    val sizeMapper: AppLocaleUpdater<String?, DrinkSize>,
    val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
    val temperatureMapper: AppLocaleUpdater<String?, DrinkTemperature>,
    val brewRecipeRepository: AppLocaleUpdater<RecipeSingleResource, BrewRecipe>,
) {
    /**
     * Throws when shortId, name, z1Volume, addend or basedOn is missing. When categories exist but
     * none is a DrinkSize2, the size is mapped from a null slug.
     */
    suspend fun map(resource: RecipeSingleResource): CustomDrink {
        // Null when the resource has no categories, which makes the size lookup below pass null to
        // sizeMapper.
        val categories = resource.categories?.categories?.map {
            categoryMapper.map(it)
        }

        val brewRecipe = brewRecipeRepository.map(resource)

        // Only the first flow-control brew step counts. A missing z1 recipe, step list or such
        // step leaves this null, and the drink then gets an empty adjustment list.
        val flowControlBrewRecipe =
            brewRecipe.z1Recipe
                ?.steps
                ?.filterIsInstance<BrewRecipeStep.FlowControlBrew>()
                ?.firstOrNull()

        val flowControlVolumeAdjustmentValues = flowControlBrewRecipe?.volumeAdjustmentValues

        // Both capsule volumes come from z1Volume converted with toInt, and the large one is
        // doubled: a z1Volume of 40 gives 40 and 80. The steps link is passed through extractPath,
        // while every other link is kept as given or becomes an empty string.
        return CustomDrink(
            shortId = resource.shortId.requireNotNull(),
            idLink = resource.idLink?.href.orEmpty(),
            name = resource.name.requireNotNull(),
            size = sizeMapper.map((categories?.firstOrNull { it is DrinkSize2 } as DrinkSize2?)?.slug),
            brewRecipe = brewRecipe,
            regularCapsuleVolume = resource.z1Volume.requireNotNull().toInt(),
            largeCapsuleVolume = resource.z1Volume.requireNotNull().toInt() * 2,
            drinkTemperature = temperatureMapper.map(resource.temperature),
            volumeAdjustmentValues = flowControlVolumeAdjustmentValues ?: emptyList(),
            attributeConfigUrl = resource.attributeConfig?.href.orEmpty(),
            image = Image(resource.image?.url.orEmpty(), resource.image?.self?.href.orEmpty()),
            stepsUrl = resource.recipeSteps?.selfLink?.href?.let(::extractPath).orEmpty(),
            ingredientsUrl = resource.ingredients?.href.orEmpty(),
            defaultTranslationLink = resource.defaultTranslation?.href.orEmpty(),
            addend = resource.addend.requireNotNull().toInt(),
            basedOn = resource.basedOn.requireNotNull(),
        )
    }
}
