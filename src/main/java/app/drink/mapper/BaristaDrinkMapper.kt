package app.drink.mapper

import app.drink.BaristaMode as BaristaMode2
import app.drink.DrinkSize as DrinkSize2
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import urls.extractPath
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import app.selection.BaristaModeLookup
import com.taltevio.jde.samba.domain.shared.models.Image

/**
 * BaristaDrinkMapper
 *
 * Domain model mapper responsible for converting a [RecipeSingleResource] API response
 * into a local [BaristaDrink] domain model.
 *
 * This mapper translates raw barista-related recipe data from the API into a form
 * that the domain layer can understand.
 *
 * Responsibilities include:
 * - Delegating the mapping of categories and sizes using the provided mappers.
 * - Converting the resource into a [BrewRecipe] using the [brewRecipeMapper].
 * - Extracting and constructing auxiliary fields such as the recipe steps link,
 *   attribute configuration link, ingredients link, image and barista mode.
 *
 * The result is a [BaristaDrink] object that is fully populated with all data
 * necessary for domain operations.
 *
 * @property sizeMapper Mapper responsible for translating size categories.
 * @property categoryMapper Mapper responsible for translating domain categories.
 * @property brewRecipeMapper Mapper responsible for converting the resource
 *   into a [BrewRecipe] (suspending).
 * @throws IllegalStateException if any required fields are missing.
 */
class BaristaDrinkMapper(
	private val sizeMapper: AppLocaleUpdater<String?, DrinkSize>,
	private val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
	private val brewRecipeMapper: AppLocaleUpdater<RecipeSingleResource, BrewRecipe>
) {
	/**
	 * Fails with IllegalStateException when shortId or name is null; missing id, links and image
	 * fields become empty strings instead. The brew recipe call suspends, so this must run in a
	 * coroutine.
	 */
	suspend fun map(resource: RecipeSingleResource): BaristaDrink {
		// Null when the resource has no categories, which leaves size and mode to be mapped from a
		// null slug. Every category goes through categoryMapper before the size and mode are
		// picked out.
		val categories: List<Labeled>? = resource.categories?.categories?.map { categoryMapper.map(it) }
		// A list without a DrinkSize2 or a BaristaMode2 entry maps that one from a null slug too.
		// Only the first matching entry counts.
		return BaristaDrink(
			shortId = resource.shortId ?: error("Expected non-null value"),
			idLink = resource.idLink?.href ?: "",
			name = resource.name ?: error("Expected non-null value"),
			size = sizeMapper.map(categories?.firstOrNull { it is DrinkSize2 }?.let { it as DrinkSize2 }?.slug),
			brewRecipe = brewRecipeMapper.map(resource),
			attributeConfigUrl = resource.attributeConfig?.href ?: "",
			image = Image(url = resource.image?.url ?: "", href = resource.image?.self?.href ?: ""),
			stepsUrl = resource.recipeSteps?.selfLink?.href?.let(::extractPath) ?: "",
			ingredientsUrl = resource.ingredients?.href ?: "",
			baristaMode = BaristaModeLookup.parse(categories?.firstOrNull { it is BaristaMode2 }?.let { (it as BaristaMode2).slug }),
			isMachineButton = false
		)
	}
}
