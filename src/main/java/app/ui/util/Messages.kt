package app.ui.util

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jdecoffee.lorbarista.R

/**
 * A message in a dialog with one OK button under the app's name, not cancelable: OK closes it and
 * runs [onDismiss] (the descaling steps screen shows its machine errors this way, then closes).
 */
fun showMessage(context: Context, message: String, onDismiss: () -> Unit) {
    MaterialAlertDialogBuilder(context)
        .setTitle(R.string.app_name)
        .setMessage(message)
        .setPositiveButton(R.string.action_ok) { _, _ -> onDismiss() }
        .setCancelable(false)
        .create()
        .show()
}
