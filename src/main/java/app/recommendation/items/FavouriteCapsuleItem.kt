/*
 * Keyed list item for a capsule with favourite and flavour-match flags, keyed by capsule name
 * unless uniqueId is given.
 */
package app.recommendation.items

import app.list.Keyed
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

data class FavouriteCapsuleItem(
    val capsule: Capsule,
    val isFlavourMatch: Boolean = false,
    val isFavourite: Boolean,
    val uniqueId: String = capsule.name
) : Keyed {
    override fun getKey(): String = uniqueId
}
