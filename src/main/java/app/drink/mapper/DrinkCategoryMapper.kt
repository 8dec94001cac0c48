package app.drink.mapper

import app.drink.BaristaMode
import app.drink.BestWithCapsule
import app.drink.Serving
import app.drink.CapsuleCharacteristic
import app.drink.CapsuleIntensity
import app.drink.CapsuleSize
import app.drink.DrinkSize
import app.drink.DrinkTemperature
import app.drink.DrinkType
import app.drink.FlavourProfile
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource

/**
 * The drink repository's category mapper (written: no class implemented it): a category's slug prefix names its
 * kind, and the kind keeps the slug and the category's own link. A slug of no known prefix is a capsule
 * characteristic, as the capsule mapper reads the rest of a capsule's categories.
 */
class DrinkCategoryMapper : AppLocaleUpdater<CategorySingleResource, Labeled> {
    override suspend fun map(from: CategorySingleResource): Labeled {
        val slug = from.slug.orEmpty()
        val self = from.self?.href
        return when {
            slug.startsWith("JDE_DRINK_TYPE_") -> DrinkType(slug, self)
            slug.startsWith("JDE_DRINK_SIZE_") -> DrinkSize(slug, self)
            slug.startsWith("JDE_DRINK_TEMPERATURE_") -> DrinkTemperature(slug, self)
            slug.startsWith("JDE_CAPSULE_SIZE_") -> CapsuleSize(slug, self)
            slug.startsWith("JDE_CAPSULE_INTENSITY_") -> CapsuleIntensity(slug, self, from.name)
            slug.startsWith("JDE_BARISTA_MODE_") -> BaristaMode(slug, self)
            slug.startsWith("JDE_FLAVOUR_PROFILE_") -> FlavourProfile(slug, self)
            // A special drink's capsule sizes (the slug names them as the capsule size's do) and its serving tip.
            slug.startsWith("JDE_BEST_WITH_CAPSULE_") -> BestWithCapsule(slug, self)
            slug.startsWith("JDE_SERVING_") -> Serving(slug, self, from.name.orEmpty(), from.image?.url)
            else -> CapsuleCharacteristic(slug, self, from.name.orEmpty())
        }
    }
}
