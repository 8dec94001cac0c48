package insets

/**
 * Padding added to a view's window insets, one value a side. The three-value form follows [Insets]'s:
 * left and right are 0, and a mask with the 2 bit set leaves top at 0.
 */
data class ExtraPadding(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(top: Int, bottom: Int, mask: Int) : this(0, if (mask and 2 != 0) 0 else top, 0, bottom)
}
