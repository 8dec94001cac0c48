package app.cylelio

/**
 * Calls load on the view model's drink repository and returns the result.
 */
class ReloadRecommendations(
    private val viewModel: CyleLioViewModel
) {
    suspend operator fun invoke(): Any? {
        return viewModel.drinkRepository.load()
    }
}
