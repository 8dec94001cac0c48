/*
 * For each status, builds a new ConfigRepository over a lambda that counts its runs and returns
 * that status with a fixed URL. It checks the result phase, then the store URL.
 */
package app.flow6

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pov.update.PoVUpdateResult
import update.UpdateStatus
import update.VersionUpdateUIPhase

/** The launcher's version check: which update dialog each status of the update service opens. */
class ConfigRepositoryTest {

    @Test
    fun mapsEachUpdateStatusToItsDialogAndReusesTheCheckForTheStorePage() = runBlocking {
        val url = "https://store.example/app"
        var checks = 0
        val expected = mapOf(
            UpdateStatus.REQUIRED_UPDATE_NEEDED to VersionUpdateUIPhase.MANDATORY_UPDATE,
            UpdateStatus.NEW_UPDATE_AVAILABLE to VersionUpdateUIPhase.OPTIONAL_UPDATE,
            UpdateStatus.NO_UPDATE_AVAILABLE to VersionUpdateUIPhase.NO_UPDATE,
        )
        for ((status, phase) in expected) {
            // Each repository is created fresh, so no state carries from one status to the next.
            val repository = ConfigRepository { checks++; PoVUpdateResult(status, url) }
            assertEquals(VersionUpdateResult(phase, url), repository.checkPovAgainstUpdate())
            assertEquals(url, repository.getMobileAppUrl())
        }
        // Three statuses give three runs. getMobileAppUrl after the check adds no further run.
        assertEquals(3, checks)
    }
}
