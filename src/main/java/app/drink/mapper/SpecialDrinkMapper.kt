/*
 * Converts a remote recipe resource into a SpecialDrink domain model, passing each part to an
 * injected mapper. The resource's categories are mapped once and then searched by type: the first
 * DrinkSize2 supplies the size slug, the first BestWithCapsule goes to sizeMapper, and the first
 * Serving supplies the serving recommendation. The brew recipe and capsule recommendations are
 * mapped straight from the resource, while links, description and image fields fall back to empty
 * strings. map is a suspend function, so callers must invoke it from a coroutine.
 */
package app.drink.mapper

import android.graphics.Color
import app.capsule2.RecommendationsMapper
import app.drink.Labeled as BaseCategory
import app.drink.BestWithCapsule
import app.drink.DrinkSize as DrinkSize2
import app.drink.Serving
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeStepsResource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation
import com.taltevio.jde.samba.domain.shared.models.Image
import app.mapping.AppLocaleUpdater
import app.selection.ShotCount
import urls.extractPath

/**
 * Apart from its constructor mappers the class keeps no state, so each map call depends only on
 * its resource and those mappers.
 */
internal class SpecialDrinkMapper(
    private val categoryMapper: AppLocaleUpdater<CategorySingleResource, BaseCategory>,
    private val blendMapper: AppLocaleUpdater<String?, DrinkSize>,
    private val servingMapper: AppLocaleUpdater<Serving, ServingRecommendation>,
    private val sizeMapper: AppLocaleUpdater<BestWithCapsule, ShotCount>,
    private val recipeMapper: AppLocaleUpdater<RecipeSingleResource, BrewRecipe>,
    private val stepsMapper: AppLocaleUpdater<RecipeStepsResource?, List<String>?>,
    private val capsuleMapper: RecommendationsMapper
) {

    /**
     * Throws IllegalStateException when shortId, name, z1Volume or a BestWithCapsule or Serving
     * category is missing; a recipe without a DrinkSize2 category passes null to blendMapper.
     * Color.parseColor throws IllegalArgumentException on an absent or
     * malformed colour, since orEmpty turns null into an empty string. Both capsule volumes come
     * from z1Volume: 40 gives a regular volume of 40 and a double of 80. Preparation steps keep
     * only "PREPARATION" operations, and an empty result becomes null.
     */
    suspend fun map(resource: RecipeSingleResource): SpecialDrink {
        // The mapped list is reused by three type lookups below. When the resource has no category
        // list this is null, and size then receives a null slug.
        val categories = resource.categories?.categories?.map { categoryMapper.map(it) }
        // With a non-null category list, first throws NoSuchElementException when no category of
        // the wanted type exists, and checkNotNull only fires when the list itself is null. The
        // Serving's name and image become the recommendation's description and imageUrl, and
        // stepsUrl keeps only what extractPath returns from the steps link.
        return SpecialDrink(
            brewRecipe = recipeMapper.map(resource),
            recommendedBlends = resource.capsules?.let { capsuleMapper.mapRecommendations(it) },
            shortId = checkNotNull(resource.shortId) { "Expected non-null value" },
            idLink = resource.idLink?.href.orEmpty(),
            name = checkNotNull(resource.name) { "Expected non-null value" },
            description = resource.description.orEmpty(),
            size = blendMapper.map(categories?.firstOrNull { it is DrinkSize2 }?.let { it as DrinkSize2 }?.slug),
            attributeConfigUrl = resource.attributeConfig?.href.orEmpty(),
            image = Image(url = resource.image?.url.orEmpty(), href = resource.image?.self?.href.orEmpty()),
            stepsUrl = resource.recipeSteps?.selfLink?.href?.let(::extractPath).orEmpty(),
            ingredientsUrl = resource.ingredients?.href.orEmpty(),
            backgroundStartColor = Color.parseColor(resource.backgroundStartColor.orEmpty()),
            backgroundEndColor = Color.parseColor(resource.backgroundEndColor.orEmpty()),
            bestWithCapsuleSize = sizeMapper.map(checkNotNull(categories?.first { it is BestWithCapsule } as? BestWithCapsule) { "Expected non-null value" }),
            servingRecommendation = checkNotNull(categories?.first { it is Serving } as? Serving) { "Expected non-null value" }.run { ServingRecommendation(description = name, imageUrl = image) },
            preparationSteps = resource.recipeSteps?.steps?.filter { it.operation == "PREPARATION" }?.mapNotNull { it.description }?.ifEmpty { null },
            regularCapsuleVolume = checkNotNull(resource.z1Volume) { "Expected non-null value" }.toInt(),
            largeCapsuleVolume = checkNotNull(resource.z1Volume) { "Expected non-null value" }.toInt() * 2
        )
    }
}
