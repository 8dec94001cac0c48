package app.drink.mapper

import app.drink.Labeled as BaseCategory
import app.drink.DrinkSize as DrinkSize2
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleDisplayResource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.StandardDisplayDrink
import com.taltevio.jde.samba.domain.shared.models.Image
import app.mapping.AppLocaleUpdater

/**
 * Builds a StandardDisplayDrink carrying only id, name, size and image, so it needs just the
 * category and blend mappers.
 */
internal class StandardDisplayDrinkMapper(
    private val categoryMapper: AppLocaleUpdater<CategorySingleResource, BaseCategory>,
    private val blendMapper: AppLocaleUpdater<String?, DrinkSize>
) {

    /**
     * Throws IllegalStateException when shortId or name is null. If categories are present but
     * none is a DrinkSize2, a null slug goes to the blend mapper. Missing links and image fields
     * become empty strings.
     */
    suspend fun map(resource: RecipeSingleDisplayResource): StandardDisplayDrink {
        val categories = resource.categories?.categories?.map { categoryMapper.map(it) }
        return StandardDisplayDrink(
            shortId = checkNotNull(resource.shortId) { "Expected non-null value" },
            idLink = resource.idLink?.href.orEmpty(),
            name = checkNotNull(resource.name) { "Expected non-null value" },
            size = blendMapper.map(categories?.firstOrNull { it is DrinkSize2 }?.let { it as DrinkSize2 }?.slug),
            image = Image(url = resource.image?.url.orEmpty(), href = resource.image?.self?.href.orEmpty()))
    }
}
