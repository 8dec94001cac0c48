package app.ralvitec.ui

import app.cells.ActionCellBase

/**
 * UI data class for displaying action for the general settings items list.
 */
data class RalviTecGeneralSettingsActionCell(
    override val labelRes: Int,
    override val iconRes: Int,
    override val shouldApplyTint: Boolean,
    val action: MachineActionType
) : ActionCellBase()
