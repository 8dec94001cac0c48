/*
 * Dims every view in a group to one alpha except a target, whose ancestors inside the group keep
 * their own alpha so the target is not dimmed through them.
 */
package extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.containsView(targetView: View?): Boolean {
    if (this == targetView) return true

    return children.any { child ->
        child == targetView || (child is ViewGroup && child.containsView(targetView))
    }
}

fun ViewGroup.setAlphaExcept(target: View?, alpha: Float) {
    children.forEach { current ->
        if (current == target) return@forEach
        if (current is ViewGroup) {
            // A subgroup without the target is dimmed whole; one holding it is walked into
            // instead.
            if (!current.containsView(target)) {
                current.alpha = alpha
            } else {
                current.setAlphaExcept(target, alpha)
            }
            return@forEach
        }

        current.alpha = alpha
    }
}
