package app.cylelio

/**
 * Suspending block that loads through the capsule repository of [viewModel] and returns its result.
 */
class LoadDrinkCoroutine(private val viewModel: CyleLioViewModel) {

    /**
     * Returns whatever the capsule repository load yields; nothing is cached here.
     */
    suspend operator fun invoke() = viewModel.capsuleRepository.load()
}
