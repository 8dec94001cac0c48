/*
 * Reports a square size whose two sides both equal the screen's longer pixel side, so the result
 * stays the same when the device rotates. Two resolvers are equal when their contexts are equal.
 */
package app.layout

import android.content.Context
import kotlin.math.max

/** Resolves the size of the device's screen. */
class DisplaySizeResolver(
    private val context: Context,
) : Resolvable {

    override suspend fun resolve(): Size2 {
        val dm = context.resources.displayMetrics
        // For example, a 1080×2340 display gives 2340 for both width and height.
        val maxSide = max(dm.widthPixels, dm.heightPixels)
        val dimension = PixelSize(maxSide)
        return Size2(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DisplaySizeResolver) {
            if (context == other.context) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes only the context, which matches equals.
        return context.hashCode()
    }
}
