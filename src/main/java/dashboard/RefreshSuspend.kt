/*
 * Suspends until the view model reloads its schedule items, returning that call's result.
 */
package dashboard

internal suspend fun refreshSuspend(viewModel: DashboardViewModel) =
    viewModel.loadScheduleItems()
