/*
 * Carries a no-argument callback the fetch can run to show loading.
 */
package app.schedule.params

data class FetchingScheduledDrinksParams(val showLoadingOnRemoteFetch: () -> Unit)
