package app.drink.mapper

import app.drink.BestWithCapsule
import app.mapping.AppLocaleUpdater
import app.selection.ShotCount
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType

/**
 * The special drinks' shot-count mapper (written: no class implemented it): the best-with capsule category names
 * the capsule sizes the drink is made with, read as the capsule mapper reads a capsule's sizes.
 */
class ShotCountMapper : AppLocaleUpdater<BestWithCapsule, ShotCount> {
    override suspend fun map(from: BestWithCapsule): ShotCount = when {
        CapsuleType.Z1.key in from.slug && CapsuleType.Z2.key in from.slug -> ShotCount.BOTH
        CapsuleType.Z2.key in from.slug -> ShotCount.DOUBLE
        else -> ShotCount.SINGLE
    }
}
