package app.intro

import lambdas.ComposableContentLambda
import ui.design.ProgressPosition

/**
 * Snapshot of the intro screen: the page index, where the progress indicator sits and how many pages there are.
 */
data class IntroState @JvmOverloads constructor(
    val currentPage: Int,
    val progressPosition: ProgressPosition,
    val pageCount: Int = ComposableContentLambda.INTRO_PAGES.size,
)
