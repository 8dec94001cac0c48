/*
 * Returns the well-known configuration cached in the history store, or fetches it and saves it to
 * the recent store.
 */
package app.session

import app.config.WellKnownConfiguration
import ac.PreferencesStore

internal suspend fun AuthSession.loadProfile(): WellKnownConfiguration {
    val cached = (userSession.historyStore.value as PreferencesStore).configLoader
    // A non-null cached value skips the repository fetch and the save entirely.
    return cached ?: syncRepository.fetchWellKnownConfig().also { config ->
        (userSession.recentStore.value as PreferencesStore).configLoader = config
    }
}
