/*
 * Loads selected recommendations, then filters the selected capsules, in that order.
 */
package app.cylelio

internal class CyleLioStartup(private val viewModel: CyleLioViewModel) {
    suspend fun start() {
        viewModel.loadSelectedRecommendations()
        viewModel.filterSelectedCapsules()
    }
}
