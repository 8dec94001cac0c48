/*
 * Sets a view's system pointer icon: x2.a_2 supplies its own type b, and any other x2.m_2 uses
 * type 1000.
 */
package app.ui.input

import android.view.PointerIcon
import android.view.View

object PointerIconApplier {

    fun applyPointerIcon(view: View, icon: x2.m_2) {
        val pointerIcon = if (icon is x2.a_2) {
            PointerIcon.getSystemIcon(view.context, icon.b)
        } else {
            PointerIcon.getSystemIcon(view.context, 1000)
        }
        // Assigns only when the resolved icon differs from the current one.
        if (view.pointerIcon != pointerIcon) view.pointerIcon = pointerIcon
    }
}
