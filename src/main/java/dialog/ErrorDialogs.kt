package dialog

import app.core.AppView
import com.jdecoffee.lorbarista.R

/**
 * A screen's error message in a dialog under the app's name, with one OK button and not cancelable;
 * pressing OK runs [onDismiss].
 */
fun AppView.showErrorDialog(message: String, onDismiss: () -> Any?) {
    showSingleButtonDialog(
        screenContext.getString(R.string.app_name),
        message,
        false,
        screenContext.getString(R.string.action_ok),
    ) { onDismiss() }
}
