package app.compose.lambda

import app.consent2.ConfigSyncLambda
import app.net.http.NotificationScheduler

/**
 * The consent action of the account settings (the graph's repository action of kind 25): before the
 * consent withdrawal page opens, the consents kept in memory are dropped, so that the next read
 * fetches what the user left on the portal.
 */
class ConsentRepository(private val consents: NotificationScheduler) {
    suspend fun syncConfig() = ConfigSyncLambda(consents).invoke()
}
