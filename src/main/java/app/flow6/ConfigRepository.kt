package app.flow6

import pov.update.PoVUpdateResult
import update.UpdateStatus
import update.VersionUpdateUIPhase

/**
 * The app's version settings for the launcher: what the version check says about the installed
 * app, and the store page that installs it. One check serves the calls that follow it.
 */
class ConfigRepository(private val updateChecker: UpdateChecker) {

    private var lastResult: PoVUpdateResult? = null

    /** Asks the version check again and keeps its answer for [getMobileAppUrl]. */
    private suspend fun check(): PoVUpdateResult =
        updateChecker.checkForUpdate().also { lastResult = it }

    /** Which update dialog the launcher shows, with the page it opens. */
    suspend fun checkPovAgainstUpdate(): VersionUpdateResult {
        val result = check()
        val phase = when (result.status) {
            UpdateStatus.REQUIRED_UPDATE_NEEDED -> VersionUpdateUIPhase.MANDATORY_UPDATE
            UpdateStatus.NEW_UPDATE_AVAILABLE -> VersionUpdateUIPhase.OPTIONAL_UPDATE
            UpdateStatus.NO_UPDATE_AVAILABLE -> VersionUpdateUIPhase.NO_UPDATE
        }
        return VersionUpdateResult(phase, result.updateUrl)
    }

    /** The page the update dialog opens. */
    suspend fun getUpdateInfo(): String = check().updateUrl

    /** The store page of the app, from the last check (a new one when none ran yet). */
    suspend fun getMobileAppUrl(): String = (lastResult ?: check()).updateUrl

    /** The app-update service's version check, mapped to the app's update status. */
    fun interface UpdateChecker {
        suspend fun checkForUpdate(): PoVUpdateResult
    }
}

/** The launcher's update dialog for the installed version and the page it opens. */
data class VersionUpdateResult(val phase: VersionUpdateUIPhase, val url: String)
