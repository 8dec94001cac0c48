/*
 * Clears the stored config by writing null through the store's writer.
 */
package app.consent2

import app.net.http.NotificationScheduler as ConfigSource

class ConfigSyncLambda(private val source: ConfigSource) {

    suspend fun invoke() {
        source.store.writer.storeValue(null)
    }
}
