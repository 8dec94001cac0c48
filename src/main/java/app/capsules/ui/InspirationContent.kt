/*
 * Immutable screen state: the capsule items to list and the filters they are shown under. Its
 * toString prints it as Content.
 */
package app.capsules.ui

import app.recommendation.items.FavouriteCapsuleItem
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult

data class InspirationContent(
    val capsules: List<FavouriteCapsuleItem>,
    val filters: FilterResult,
) {
    override fun toString(): String = "Content(capsules=$capsules, filters=$filters)"
}
