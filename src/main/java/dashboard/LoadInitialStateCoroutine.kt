/*
 * Fetches the custom drinks in the background, cast to a nullable list.
 */
package dashboard

import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

internal suspend fun DashboardViewModel.loadInitialStateCoroutine() =
    scheduleProvider.fetchInBackground() as List<CustomDisplayDrink>?
