/*
 * Decides the first step of startup and reports it as a LauncherEvent. When offline it sends a
 * full-screen error, when the version check asks for an update it sends the mandatory or optional
 * dialog event, and otherwise it sends ContinueStartup. The version check runs on the IO
 * dispatcher, and any exception falls back to ContinueStartup.
 */
package app.launcher

import app.core.ConfirmEvent
import errors.toErrorMessageRes
import errors.toRequestKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import update.VersionUpdateUIPhase

internal suspend fun StartupViewModel.loadStartupState() {
    try {
        clearScreenState()
        if (networkStatus.isConnected().not()) {
            val error = ConfirmEvent()
            emitEvent(
                LauncherEvent.ShowFullscreenError(
                    error.toRequestKey(),
                    error.toErrorMessageRes(),
                ),
            )
            // Returning here skips the update check entirely, and LauncherEventHandler's primary
            // result calls this function again.
            return
        }
        val result = withContext(Dispatchers.IO) {
            configRepository.checkPovAgainstUpdate()
        }

        when (result.phase) {
            VersionUpdateUIPhase.MANDATORY_UPDATE -> {
                emitEvent(LauncherEvent.ShowMandatoryUpdate(result.url))
            }
            VersionUpdateUIPhase.OPTIONAL_UPDATE -> {
                emitEvent(LauncherEvent.ShowOptionalUpdate(result.url))
            }
            VersionUpdateUIPhase.NO_UPDATE -> {
                emitEvent(LauncherEvent.ContinueStartup())
            }
        }
    } catch (e: Exception) {
        // A failed check never blocks the user, because startup goes on as if no update were
        // needed.
        emitEvent(LauncherEvent.ContinueStartup())
    }
}
