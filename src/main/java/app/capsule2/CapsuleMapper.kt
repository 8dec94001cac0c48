package app.capsule2

import android.graphics.Color
import app.drink.CapsuleCharacteristic as CapsuleCharacteristic2
import app.drink.CapsuleIntensity as CapsuleIntensity2
import app.drink.CapsuleSize
import app.drink.DrinkSize as DrinkSize2
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import app.selection.ShotCount
import com.taltevio.jde.samba.data.remote.api.models.resources.CapsuleSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity

/**
 * Builds a Capsule from its backend resource (written: the shrinker had merged it into
 * androidx.lifecycle.i1_2 as A); sizes, intensity, characteristics and capsule size come from the
 * capsule's categories, read through the category mapper as the sibling mappers read them.
 */
class CapsuleMapper(private val mapper: AppLocaleUpdater<CategorySingleResource, Labeled>) {
    suspend fun map(resource: CapsuleSingleResource): Capsule {
        val categories = resource.categories?.categories.orEmpty().map { mapper.map(it) }
        // The intensity number is the slug's trailing digits; a capsule without one has none.
        val intensity = categories.filterIsInstance<CapsuleIntensity2>().firstOrNull()
        // A capsule made in both sizes (Z1 single, Z2 double) carries both size categories.
        val capsuleSizes = categories.filterIsInstance<CapsuleSize>().map { it.slug }.toSet()
        return Capsule(
            selfLink = checkNotNull(resource.self?.href) { "Expected non-null value" },
            name = resource.name.orEmpty(),
            description = resource.description.orEmpty(),
            sizes = categories.filterIsInstance<DrinkSize2>().mapNotNull { size ->
                DrinkSize.entries.find { it.slug == size.slug }
            },
            intensity = CapsuleIntensity(
                intensity?.slug?.takeLastWhile(Char::isDigit)?.toIntOrNull(),
                intensity?.text.orEmpty()
            ),
            startColor = Color.parseColor(resource.startColor.orEmpty()),
            endColor = Color.parseColor(resource.endColor.orEmpty()),
            capsuleCharacteristics = categories.filterIsInstance<CapsuleCharacteristic2>().map {
                CapsuleCharacteristic(it.name)
            },
            capsuleSize = when {
                CapsuleType.Z1.key in capsuleSizes && CapsuleType.Z2.key in capsuleSizes -> ShotCount.BOTH
                CapsuleType.Z2.key in capsuleSizes -> ShotCount.DOUBLE
                else -> ShotCount.SINGLE
            },
            addToFavouritesLink = resource.addToFavouritesLink?.href.orEmpty(),
            removeFromFavouritesLink = resource.removeFromFavouritesLink?.href.orEmpty(),
            shopLink = resource.shopLink?.href,
            capsuleImageUrl = resource.image?.url,
            capsuleBackgroundImageUrl = resource.backgroundImage?.url,
        )
    }
}
