package app.io

import drinks.DrinkType
import selection.DrinkSelections

/**
 * Resets every cached barista field to null so later fetches hit the network again.
 */
suspend fun IoRunner.clearCache() {
    source.apply {
        baristaModeCache.apply {
            state.apply {
                baristaMode = null
                flavourProfile = null
                capsuleRecommendations = null
                baristaList = null
                // Also clears the barista drink selection along with the cached data.
                clearSelected(DrinkSelections.of(DrinkType.BARISTA))
            }
        }
    }
}
