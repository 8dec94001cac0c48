package app.theme

import app.ui.theme.Spacing

/** Screen paddings of the set-up screens. */
object Dimens {
    /** The side padding of a screen's content, as the manual scan screen's. */
    val screenHorizontalPadding = Spacing.medium
}
