package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A screen's content above the navigation bar: its bottom padding follows the navigation bar, on top
 * of the padding it was laid out with.
 */
fun View.applyNavigationInsets() {
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom + bar.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
