/*
 * Fetches and applies remote config, then starts automatic updates. Any failure is caught and
 * logged rather than rethrown, and a failed fetch skips starting updates.
 */
package app.startup

import logging.AppLogger
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import kotlinx.coroutines.CoroutineScope

class InitRemoteConfigJob(
    private val remoteConfig: RemoteConfig,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            remoteConfig.fetchAndApply()
            remoteConfig.startAutomaticUpdates()
            AppLogger.info("Remote config initialized")
        }.onFailure {
            AppLogger.error(it, "Failed to initialize remote config")
        }
    }
}
