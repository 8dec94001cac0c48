package app.theme

import app.ui.theme.Spacing

/** Screen paddings of the set-up screens. */
object Dimens {
    /** The side padding of a screen's content, as the manual scan screen's. */
    val screenHorizontalPadding = Spacing.medium

    /** The gap above the header card of a set-up list. */
    val topSpacing = Spacing.medium

    /** The side padding of a set-up list's items. */
    val horizontalSpacing = screenHorizontalPadding

    /** The gap above a step screen's header. */
    val verticalSpacing = Spacing.medium

    /** The gap under a step screen's main button. */
    val bottomSpacing = Spacing.medium
}
