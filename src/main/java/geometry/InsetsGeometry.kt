package geometry

import insets.InsetsSide
import insets.InsetsSideConfig

/**
 * The space to keep on each side: the given padding, plus the system-bar inset on the sides that
 * the config names.
 */
internal fun androidx.core.graphics.Insets.of(paddings: insets.Insets, sideConfig: InsetsSideConfig): insets.Insets {
    fun side(side: InsetsSide, system: Int, padding: Int) =
        if (side in sideConfig.sides) system + padding else padding
    return insets.Insets(
        side(InsetsSide.LEFT, left, paddings.left),
        side(InsetsSide.TOP, top, paddings.top),
        side(InsetsSide.RIGHT, right, paddings.right),
        side(InsetsSide.BOTTOM, bottom, paddings.bottom),
    )
}
