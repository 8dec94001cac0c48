/*
 * Immutable display data for one special drink list entry.
 */
package app.drinks

import androidx.annotation.ColorInt
import app.list.Keyed
import app.selection.ShotCount

data class SpecialDrinkItem(
    val idLink: String,
    val name: String,
    val imageUrl: String,
    val bestWithCapsuleSize: ShotCount,
    val regularCapsuleVolume: Int,
    val largeCapsuleVolume: Int,
    @ColorInt val bgGradientStartColor: Int,
    val uniqueId: String = idLink
): Keyed {
    /**
     * Returns uniqueId, which defaults to idLink, so two items with the same link get the same key
     * unless uniqueId is set.
     */
    override fun getKey() = uniqueId
}
