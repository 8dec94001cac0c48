package app.dialog

import app.core.AppView
import com.jdecoffee.lorbarista.R

/** A two-button dialog that back or a tap outside dismisses; only [action] runs [onPositiveButtonClick]. */
fun AppView.showCancelableDialog(title: String, description: String, action: String, onPositiveButtonClick: () -> Unit) =
    showDialog(title, description, true, action, screenContext.getString(R.string.action_cancel), onPositiveButtonClick, null)

/** A message with one OK button and no title. */
fun AppView.showDialogWithDefaults(message: String) =
    showSingleButtonDialog(null, message, true, screenContext.getString(R.string.action_ok), null)
