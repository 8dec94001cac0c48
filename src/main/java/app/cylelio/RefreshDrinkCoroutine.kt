package app.cylelio

/**
 * Suspending block that loads through the drink repository of [viewModel] and returns its result.
 */
class RefreshDrinkCoroutine(private val viewModel: CyleLioViewModel) {

    /**
     * Returns whatever the drink repository load yields; nothing is cached here.
     */
    suspend operator fun invoke() = viewModel.drinkRepository.load()
}
