/*
 * An action value carrying the Tooltip to show, as one kind of CyleLioAction.
 */
package app.cylelio

import app.ui.touch.Tooltip

data class ShowTooltip(val tooltip: Tooltip) : CyleLioAction
