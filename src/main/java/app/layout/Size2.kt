/*
 * Immutable pair of width and height dimensions, compared and hashed by both sides, with a shared
 * ORIGINAL instance whose two sides are UndefinedSize.INSTANCE.
 */
package app.layout

import app.ui.util.UiSupportKt

/** Holds width and height dimensions for an image. */
class Size2(
    val width: UiSupportKt,
    val height: UiSupportKt,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // The 31 multiplier mixes in order, so swapping width and height usually changes the hash.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /**
         * JvmField exposes ORIGINAL to Java as a static field with no getter.
         */
        @JvmField
        val ORIGINAL = Size2(UndefinedSize.INSTANCE, UndefinedSize.INSTANCE)
    }
}
