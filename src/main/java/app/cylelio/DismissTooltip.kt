/*
 * CyleLioAction holding the PopupWindow a tooltip dismissal refers to.
 */
package app.cylelio

import android.widget.PopupWindow

data class DismissTooltip(val popupWindow: PopupWindow) : CyleLioAction
