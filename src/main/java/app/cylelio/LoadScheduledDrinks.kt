/*
 * Calls load on the view model's capsule repository and returns the result.
 */
package app.cylelio

class LoadScheduledDrinks(
    private val viewModel: CyleLioViewModel
) {
    suspend operator fun invoke(): Any? {
        return viewModel.capsuleRepository.load()
    }
}
