package dashboard

/**
 * Initial state comes from the same drink source the refresh uses for previews.
 */
internal suspend fun DashboardViewModel.loadInitialStateCoroutine() =
    scheduleProvider.getDrinks()
