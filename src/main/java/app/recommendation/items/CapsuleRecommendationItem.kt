/*
 * Wraps a recommended capsule for a keyed list, with best-match, best-choice and clickable flags;
 * key defaults to capsule name.
 */
package app.recommendation.items

import app.list.Keyed
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

data class CapsuleRecommendationItem(
    val capsuleRecommendation: Capsule,
    val isBestMatch: Boolean = false,
    val isBestChoice: Boolean = false,
    val isClickable: Boolean = true,
    val uniqueId: String = capsuleRecommendation.name
) : Keyed {
    override fun getKey(): String = uniqueId
}
