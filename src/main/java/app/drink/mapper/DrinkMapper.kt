package app.drink.mapper

import app.drink.DrinkType
import app.drink.DrinkType2
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink

/**
 * Maps a fetched recipe to the drink of its kind: the recipe's drink-type category (its slug, as
 * DrinkType2 names it) picks the standard, custom or barista mapper; any other type is a special
 * recipe.
 */
class DrinkMapper internal constructor(
    private val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
    private val standardDrinkMapper: RecipeResourceMapper,
    private val customDrinkMapper: CustomDrinkMapper,
    private val baristaDrinkMapper: BaristaDrinkMapper,
    private val specialDrinkMapper: SpecialDrinkMapper
) {
    suspend fun map(resource: RecipeSingleResource): AbstractDrink {
        val slug = resource.categories?.categories?.map { categoryMapper.map(it) }
            ?.firstNotNullOfOrNull { it as? DrinkType }?.slug
        return when (DrinkType2.entries.firstOrNull { it.slug == slug }) {
            DrinkType2.STANDARD -> standardDrinkMapper.mapRecipe(resource)
            DrinkType2.CUSTOM -> customDrinkMapper.map(resource)
            DrinkType2.BARISTA -> baristaDrinkMapper.map(resource)
            else -> specialDrinkMapper.map(resource)
        }
    }
}
