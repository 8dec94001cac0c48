/*
 * Delegates to the view model's loadMode and returns its result.
 */
package app.barista

class ReloadJob(private val viewModel: BaristaModeViewModel) {
    suspend fun run() = viewModel.loadMode()
}
