package app.ralvitec.ui

import app.cells.ActionCellBase
import contactsupport.ContactAction

/**
 * UI data class for displaying a contact support action.
 */
data class ContactSupportActionCell(
    override val labelRes: Int,
    override val iconRes: Int,
    override val shouldApplyTint: Boolean = true,
    val captionRes: Int,
    val action: ContactAction
) : ActionCellBase()
