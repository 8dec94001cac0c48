/*
 * Works out the size for an ImageView, optionally minus its padding. It first tries computeSize,
 * which uses the layout params or the laid-out size. If either side is still unknown, it suspends
 * and registers a PreDrawWaiter on the view's tree observer with this resolver and the
 * continuation. Cancelling the coroutine removes that listener. Two resolvers are equal when they
 * have the same view and the same padding flag.
 */
package app.layout

import android.view.ViewGroup
import android.widget.ImageView
import app.ui.util.UiSupportKt
import kotlinx.coroutines.suspendCancellableCoroutine

/** Resolves the size of a [ImageView]. */
class ViewSizeResolver(
    @JvmField val view: ImageView,
    private val subtractPadding: Boolean,
) : Resolvable {

    override suspend fun resolve(): Size2 {
        // Slow Path: Wait for a pre-draw pass.
        return computeSize() ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = PreDrawWaiter(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                // A captured ViewTreeObserver can stop being alive, for example after the view
                // attaches to another window. In that case the listener is removed through the
                // view's current observer.
                val observer = if (viewTreeObserver.isAlive) {
                    viewTreeObserver
                } else {
                    view.viewTreeObserver
                }
                observer.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    // Fast Path: Get the dimensions from the view.
    fun computeSize(): Size2? {
        // A null result for either side makes computeSize return null, which sends resolve down
        // the suspending path. Missing layout params count as -1, which is MATCH_PARENT.
        val width = view.run {
            val horizontalPadding = if (subtractPadding) paddingLeft + paddingRight else 0
            computeDimension(layoutParams?.width ?: -1, width, horizontalPadding)
        } ?: return null
        val height = view.run {
            val verticalPadding = if (subtractPadding) paddingTop + paddingBottom else 0
            computeDimension(layoutParams?.height ?: -1, height, verticalPadding)
        } ?: return null
        return Size2(width, height)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ViewSizeResolver) {
            // Both the view and the padding flag must match; hashCode combines the same two
            // fields.
            if (view == other.view && subtractPadding == other.subtractPadding) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    companion object {
        private fun computeDimension(
            params: Int,
            viewSize: Int,
            padding: Int
        ): UiSupportKt? {
            return when {
                // WRAP_CONTENT has no fixed size, so this side becomes UndefinedSize.INSTANCE
                // instead of a pixel count.
                params == ViewGroup.LayoutParams.WRAP_CONTENT -> UndefinedSize.INSTANCE
                // An explicit size wins; for example, params 300 with padding 20 gives 280.
                // MATCH_PARENT (-1) always fails this test and falls through to the view's size.
                params - padding > 0 -> PixelSize(params - padding)
                // For example, a MATCH_PARENT side laid out at 500 with padding 40 gives 460.
                // Before layout the size is 0, and padding that reaches the size also yields null.
                viewSize - padding > 0 -> PixelSize(viewSize - padding)
                else -> null
            }
        }
    }
}
