/*
 * Loads the config from the scheduler's store without caching it.
 */
package app.consent2

import app.net.http.NotificationScheduler as ApiService

class ConfigFetchLambda(private val store: ApiService) {

    suspend operator fun invoke() =
        store.store.loadConfig()
}
