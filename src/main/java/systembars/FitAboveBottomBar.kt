package systembars

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * Keeps the screen's content clear of a bottom bar [heightDp] high: the full-height views beside
 * [anchor] (a view shown and hidden with the bar) get the bar's height as bottom padding while the
 * anchor is shown, else 0; then [content]'s insets are dispatched again.
 */
fun fitAboveBottomBar(content: View, anchor: View, heightDp: Int) {
    val bottom = if (anchor.visibility == View.VISIBLE) (heightDp * content.resources.displayMetrics.density).toInt() else 0
    val parent = anchor.parent as? ViewGroup
    for (index in 0 until (parent?.childCount ?: 0)) {
        val view = parent!!.getChildAt(index)
        if (view !== anchor && view.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        }
    }
    ViewCompat.requestApplyInsets(content)
}
