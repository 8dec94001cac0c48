/*
 * Turns one listed recipe into a display drink in a single mapping pass, where each category is
 * first mapped to a labelled value and the first drink-size and first barista-mode entries supply
 * the slugs for size and mode.
 */
package app.drink.mapper

import app.drink.BaristaMode as BaristaMode2
import app.drink.DrinkSize as DrinkSize2
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleDisplayResource
import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import app.selection.BaristaModeLookup
import com.taltevio.jde.samba.domain.shared.models.Image

/**
 * Builds a BaristaDisplayDrink from a listed recipe: size and barista mode come from its
 * categories, as BaristaDrinkMapper reads them for the full recipe.
 */
class BaristaDisplayDrinkMapper(
    private val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
    private val sizeMapper: AppLocaleUpdater<String?, DrinkSize>
) {
    /**
     * Throws IllegalStateException when shortId or name is null, while a missing link or image
     * becomes empty strings.
     */
    suspend fun map(resource: RecipeSingleDisplayResource): BaristaDisplayDrink {
        // Null when the resource has no categories, so both size and barista mode then receive a
        // null slug.
        val categories = resource.categories?.categories?.map { categoryMapper.map(it) }
        // isMachineButton starts false here, because only the machine's button settings can set
        // it.
        return BaristaDisplayDrink(
            shortId = resource.shortId ?: error("Expected non-null value"),
            idLink = resource.idLink?.href.orEmpty(),
            name = resource.name ?: error("Expected non-null value"),
            size = sizeMapper.map((categories?.firstOrNull { it is DrinkSize2 } as DrinkSize2?)?.slug),
            image = Image(url = resource.image?.url.orEmpty(), href = resource.image?.self?.href.orEmpty()),
            baristaMode = BaristaModeLookup.parse((categories?.firstOrNull { it is BaristaMode2 } as BaristaMode2?)?.slug),
            isMachineButton = false
        )
    }
}
