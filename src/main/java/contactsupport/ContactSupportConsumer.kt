/*
 * Turns view-model output into UI work for the contact-support fragment. ContactSupportConsumer
 * redraws the action cells from each Content state. ContactSupportEffectConsumer handles one-off
 * events, copying text to the clipboard or opening the phone dialer.
 */
package contactsupport

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment
import com.jdecoffee.lorbarista.R
import app.core.Callback
import app.core.Consumer
import utils.copyToClipboard

class ContactSupportConsumer(
  private val fragment: ContactSupportFragment,
) : Consumer,
  Callback {

  override fun invoke(value: Any?) {
    // Any value other than Content throws ClassCastException.
    val state = value as Content
    val actionCellsGroup = fragment.binding.actionCellsGroup
    // Clearing first stops cells from piling up when a later state is rendered.
    actionCellsGroup.removeAllViews()
    state.listOfCells.forEach { cell ->
      val actionCell = actionCellsGroup.addActionCell(
        labelRes = cell.labelRes,
        iconRes = cell.iconRes,
        captionRes = cell.captionRes,
        onClick = { fragment.onActionCellClicked(cell) },
        shouldApplyTint = cell.shouldApplyTint,
      )
      // For the call cell, the fetched phone number replaces the caption set from captionRes.
      if (cell.action == ContactAction.CALL_PHONE_NUMBER) actionCell.caption = state.contactSupportPhoneNumber
    }
  }
}

class ContactSupportEffectConsumer(
  private val fragment: ContactSupportFragment,
) : Consumer, Callback {

  /**
   * Each event type gets a branch here; any other event is ignored.
   */
  override fun invoke(value: Any?) = when (val event = value as ContactSupportEvent) {
    is CopyTextEvent -> {
      val text = fragment.getString(event.linkRes)
      fragment.requireContext().copyToClipboard(text)
    }

    is CallPhoneNumber -> {
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
      val callIntent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${event.phoneNumberLocaleLanguage}")
      }
      try {
        fragment.startActivity(callIntent)
      } catch (exception: Exception) {
        Toast.makeText(
          fragment.requireContext(),
          fragment.getString(R.string.error_action_not_supported),
          Toast.LENGTH_SHORT,
        ).show()
      }
    }
    else -> Unit
  }
}
