/*
 * Refreshes the schedules and custom drinks shown on the dashboard, then restarts the connection
 * watcher.
 */
package dashboard

import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

internal suspend fun DashboardViewModel.refreshScheduledDrinksCoroutine() {
    val scheduledDrinks = loadScheduleItems()
    val drinks = scheduleProvider.fetchInBackground() as List<CustomDisplayDrink>?
    val prevContent = stateFlow.value?.content
    // Shows at most two drinks; View All appears only above two. Three drinks show two with View
    // All, two drinks show both without it, and a null list gives null with no View All. A null
    // state stays null.
    stateFlow.value?.let { current ->
        setErrorMessage(
            current.copy(
                content = prevContent?.copy(
                    velsaTo = drinks?.take(2),
                    isViewAllVisible = drinks?.isNotEmpty() == true && drinks.size > 2,
                    scheduledDrinks = scheduledDrinks,
                ),
            ),
        )
    } ?: setErrorMessage(null)
    clearScreenState()
    // The old watcher is cancelled first, so repeated refreshes leave only one watcher running.
    refreshJob?.cancel()
    refreshJob = launchJob(exceptionHandler) { ConnectionWatcher(this@refreshScheduledDrinksCoroutine).watch() }
}
