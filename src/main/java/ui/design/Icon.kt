package ui.design

/**
 * Holds an icon's drawable resource and its optional content description.
 */
internal data class Icon(
    @get:JvmName(name = "getIconResource") val iconResource: Int,
    @get:JvmName(name = "getContentDescription") val contentDescription: String?
)
