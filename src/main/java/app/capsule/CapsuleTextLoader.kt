/*
 * Tracks a buy event for the shown capsule, then emits an OpenUrlEvent carrying its shop link.
 */
package app.capsule

import app.drinks.mapping.joinLabels
import app.ui.compose.ShopLinkRepository
import analytics.event.BuyCapsuleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CapsuleTextLoader(
    private val viewModel: CapsuleViewModel
) {
    suspend fun load() {
        val capsule = viewModel.displayedCapsule
        val location = capsule.sizes.joinLabels()
        viewModel.trackEvent(BuyCapsuleEvent(capsule.name, location))
        // Without a capsule shopLink, the general capsules shop URL is fetched on the IO
        // dispatcher. textSource.target must be a ShopLinkRepository or the cast throws.
        val shopLink = capsule.shopLink ?: withContext(
            Dispatchers.IO,
        ) { (viewModel.textSource.target as ShopLinkRepository).capsulesShopUrl() }
        viewModel.emitEvent(OpenUrlEvent(shopLink))
    }
}
