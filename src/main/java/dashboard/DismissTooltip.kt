/*
 * UI effect wrapping one PopupWindow; equality compares that window reference.
 */
package dashboard

import android.widget.PopupWindow

data class DismissTooltip(
    val popupWindow: PopupWindow
) : UiEffect
