package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import insets.ExtraPadding

/**
 * A view under an edge-to-edge window whose top padding follows the system bars: the top takes the bars'
 * inset, every side adds its [extra] padding.
 */
fun View.applyTopInsetsWithPadding(extra: ExtraPadding) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(extra.left, bars.top + extra.top, extra.right, extra.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * A view under an edge-to-edge window whose sides follow the system bars: left and right take the bars'
 * insets, every side adds its [extra] padding.
 */
fun View.applyHorizontalInsetsWithPadding(extra: ExtraPadding) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left + extra.left, extra.top, bars.right + extra.right, extra.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * A screen's header under an edge-to-edge window: its top padding follows the system bars, every side adds
 * its [extra] padding (as [applyTopInsetsWithPadding]).
 */
fun View.applyHeaderInsets(extra: insets.Insets) =
    applyTopInsetsWithPadding(ExtraPadding(extra.left, extra.top, extra.right, extra.bottom))
