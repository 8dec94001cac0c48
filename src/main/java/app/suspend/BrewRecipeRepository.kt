package app.suspend

import analytics.AnalyticsLogger
import app.consent2.AnalyticsConsentLambda
import app.household.sync.FetchUseCase
import app.net.http.NotificationScheduler
import app.session.SessionListener
import fetchstatus.FetchingStatusParams

/**
 * The user's analytics consent, as the launcher, the login and the account settings read it: a
 * primary user's from the consent store, a household member's from the member's profile
 * ([AnalyticsConsentLambda]); the params' callback runs when the store has to fetch.
 */
class BrewRecipeRepository(
    val sessionListener: SessionListener,
    val notificationScheduler: NotificationScheduler,
    val fetchUseCase: FetchUseCase,
    private val analyticsLogger: AnalyticsLogger,
) {

    suspend fun fetchStatus(params: FetchingStatusParams): Boolean = AnalyticsConsentLambda(this, params)()

    suspend fun fetchWithStatus(params: FetchingStatusParams): Boolean = fetchStatus(params)

    suspend fun isEnabled(params: FetchingStatusParams): Boolean = fetchStatus(params)

    /** Analytics follow the user: the id is set and collection switched by the user's consent. */
    suspend fun setUserIdAndPermissions(userId: String) {
        analyticsLogger.setUserId(userId)
        analyticsLogger.setAnalyticsEnabled(fetchStatus(FetchingStatusParams {}))
    }
}
