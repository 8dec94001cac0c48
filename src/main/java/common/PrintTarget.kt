/*
 * Wraps a stream or writer so print calls can be chained, picking the cast from a kind code, and
 * adds a ComposeView content helper and an inclusive point-in-rectangle test.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable

class PrintTarget(
    @JvmField val target: Any,
    // 0 prints to a PrintStream, anything else to a PrintWriter
    @JvmField val kind: Int,
) {

    fun print(value: Serializable): PrintTarget {
        when (kind) {
            // If kind does not match the target's real type, the cast throws ClassCastException.
            0 -> (target as PrintStream).print(value)
            else -> (target as PrintWriter).print(value)
        }
        return this
    }

    companion object {

        @JvmStatic
        fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
            val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            setContent {
                // Sets disposal on view-tree lifecycle destruction, and does so again after each
                // applied composition.
                SideEffect { setViewCompositionStrategy(strategy) }
                content()
            }
        }

        /**
         * Edges count as inside: with left 0 and right 10, x = 10 returns true.
         */
        @JvmStatic
        fun isInside(rect: Rect, x: Float, y: Float): Boolean =
            x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
    }
}
