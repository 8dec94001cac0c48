package app.intro

import ui.design.ProgressPosition

/**
 * Snapshot of the intro screen: the page index and where the progress indicator sits.
 */
data class IntroState(
    val currentPage: Int,
    val progressPosition: ProgressPosition,
)
