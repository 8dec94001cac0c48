/*
 * Pairs an update status with the URL string for that update.
 */
package pov.update

import update.UpdateStatus

data class PoVUpdateResult(
    val status: UpdateStatus,
    val updateUrl: String
)
