/*
 * Dashboard data plus a flag for whether the initial fetch failed.
 */
package dashboard

data class DashboardState(
    val content: DashboardContent? = null,
    val hasInitialFetchFailed: Boolean = true,
)
