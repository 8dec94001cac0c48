package pov.update

/**
 * Pairs an update status with the URL to act on.
 */
data class PoVUpdateResult(
    val status: PoVUpdateStatus,
    val updateUrl: String
)
