/*
 * Passes the fetch-status parameters on to drinkFetcher and returns its result.
 */
package dashboard

import fetchstatus.FetchingStatusParams

internal suspend fun DashboardViewModel.fetchDrinkCoroutine(params: FetchingStatusParams) =
    drinkFetcher.fetchStatus(params)
