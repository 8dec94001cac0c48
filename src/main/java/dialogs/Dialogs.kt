package dialogs

import app.core.AppView
import com.jdecoffee.lorbarista.R

/** A dialog that only its buttons close: [positiveAction] runs [onPositive], cancel just closes it. */
fun AppView.showDialog(title: String, message: String, positiveAction: String, onPositive: () -> Unit) =
    showDialog(title, message, false, positiveAction, screenContext.getString(R.string.action_cancel), onPositive, null)
