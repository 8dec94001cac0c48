package app.ui.touch

import androidx.annotation.StringRes

/**
 * One step of a screen's tooltip tour: its position in the tour, its title and description, whether
 * it offers a "next" step, and how the bubble is aligned to its anchor.
 */
data class Tooltip(
    val index: Int,
    @StringRes val resId: Int,
    @StringRes val descriptionResId: Int,
    val showNext: Boolean,
    val alignment: Alignment,
)
