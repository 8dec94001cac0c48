/*
 * Suspends while the view model's analytics repository loads, returning the load's result.
 */
package dashboard

internal suspend fun runDataSync(viewModel: DashboardViewModel) =
    viewModel.run {
        analyticsRepository.load()
    }
