package app.consent2

import app.compose.lambda.ConfigSource

class ConfigSyncLambda(private val source: ConfigSource) {

    /**
     * Stores null, clearing the stored config value.
     */
    suspend fun invoke() {
        source.store.writer.storeValue(null)
    }
}
