package app.ralvitec.ui

import app.cells.ActionCellBase

/**
 * UI data class for displaying action for the help items list.
 */
data class RalviTecHelpActionCell(
    override val labelRes: Int,
    override val iconRes: Int,
    override val shouldApplyTint: Boolean = true,
    val action: HelpItemType
) : ActionCellBase()
