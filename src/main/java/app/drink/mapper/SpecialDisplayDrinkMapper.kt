/*
 * Builds a SpecialDisplayDrink from a remote display resource. Its categories are mapped once to
 * labeled values and then searched by type. The drink-size entry feeds the size mapper, the
 * capsule entry feeds the shot-count mapper, and the serving entry supplies the text and image of
 * the recommendation. Background colours are parsed into colour ints, and the capsule volumes come
 * from z1Volume.
 */
package app.drink.mapper

import android.graphics.Color
import app.drink.BestWithCapsule
import app.drink.DrinkSize as DrinkSize2
import app.drink.Labeled
import app.drink.Serving
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleDisplayResource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.SpecialDisplayDrink
import com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation
import com.taltevio.jde.samba.domain.shared.models.Image
import app.mapping.AppLocaleUpdater
import app.selection.ShotCount

class SpecialDisplayDrinkMapper(
    val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
    val sizeMapper: AppLocaleUpdater<String?, DrinkSize>,
    val recommendationMapper: AppLocaleUpdater<Serving, ServingRecommendation>,
    val backgroundMapper: AppLocaleUpdater<BestWithCapsule, ShotCount>,
) {
    /**
     * Throws unless categories hold a BestWithCapsule and a Serving; without a DrinkSize2 the size
     * is mapped from a null slug. Colours must be parseable: a missing value becomes an
     * empty string, which parseColor rejects with IllegalArgumentException.
     */
    suspend fun map(resource: RecipeSingleDisplayResource): SpecialDisplayDrink {
        // Null when the resource has no categories, so each required lookup below then hands null
        // to requireNotNull.
        val categories = resource.categories?.categories?.map {
            categoryMapper.map(it)
        }

        // first throws NoSuchElementException when the categories exist but none has the wanted
        // type. When the list is null, the safe calls and as? turn the result into null. The
        // serving entry is searched twice, once for its name and once for its image. The large
        // volume is the regular one doubled: 40 gives 40 and 80.
        return SpecialDisplayDrink(
            shortId = resource.shortId.requireNotNull(),
            idLink = resource.idLink?.href.orEmpty(),
            name = resource.name.requireNotNull(),
            description = resource.description.orEmpty(),
            size = sizeMapper.map((categories?.firstOrNull { it is DrinkSize2 } as DrinkSize2?)?.slug),
            image = Image(resource.image?.url.orEmpty(), resource.image?.self?.href.orEmpty()),
            backgroundStartColor = Color.parseColor(resource.backgroundStartColor.orEmpty()),
            backgroundEndColor = Color.parseColor(resource.backgroundEndColor.orEmpty()),
            bestWithCapsuleSize = backgroundMapper.map((categories?.first { it is BestWithCapsule } as? BestWithCapsule).requireNotNull()),
            servingRecommendation = ServingRecommendation(
                description = (categories?.first { it is Serving } as? Serving).requireNotNull().name,
                imageUrl = (categories?.first { it is Serving } as? Serving).requireNotNull().image,
            ),
            regularCapsuleVolume = resource.z1Volume.requireNotNull().toInt(),
            largeCapsuleVolume = resource.z1Volume.requireNotNull().toInt() * 2,
        )
    }
}
