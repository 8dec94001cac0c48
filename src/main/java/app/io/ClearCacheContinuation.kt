/*
 * Sets the cached barista mode, flavour profile, capsule recommendations and barista list to null,
 * then clears the selection for the barista drink type.
 */
package app.io

import app.drink.DrinkType2

suspend fun IoRunner<*>.clearCache() {
    source.apply {
        baristaModeCacheHolder.apply {
            cacheSource.apply {
                baristaMode = null
                flavourProfile = null
                capsuleRecommendations = null
                baristaList = null
                clearSelected(listOf(DrinkType2.BARISTA))
            }
        }
    }
}
