package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.MaterialToolbar
import insets.Insets
import insets.InsetsApplier
import insets.InsetsSide
import insets.InsetsSideConfig

/**
 * The screen's toolbar under an edge-to-edge window: its top padding follows the status bar, so its
 * title and navigation button stay below it.
 */
fun MaterialToolbar.setupToolbar() {
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, view.paddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * A screen's content under an edge-to-edge window: its side and bottom padding follow the system
 * bars, so nothing ends up behind the navigation bar (the toolbar above it takes the status bar).
 */
fun View.applyWindowInsets() {
    val left = paddingLeft
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, view.paddingTop, right + bars.right, bottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * A screen's content under its toolbar: its side and bottom margins follow the system bars, each
 * with [extra] added (the toolbar above it takes the status bar).
 */
fun View.applyInsets(extra: Insets) {
    val sides = InsetsSideConfig(InsetsSide.LEFT, InsetsSide.RIGHT, InsetsSide.BOTTOM)
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsApplier(extra, sides) { _, _ -> })
    ViewCompat.requestApplyInsets(this)
}
