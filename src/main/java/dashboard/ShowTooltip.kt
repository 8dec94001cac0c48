/*
 * A UI effect carrying only the tooltip to show.
 */
package dashboard

import app.ui.touch.Tooltip

data class ShowTooltip(val tooltip: Tooltip) : UiEffect
