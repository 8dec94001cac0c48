/*
 * Calls save on the view model's profile store and returns the result.
 */
package app.cylelio

class SaveDrinkSettings(
    private val viewModel: CyleLioViewModel
) {
    suspend operator fun invoke(): Any? {
        return viewModel.profileStore.save()
    }
}
