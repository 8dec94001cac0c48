package extensions

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import builder.SambaErrorDialogBuilder
import com.jdecoffee.lorbarista.R
import dialogs.SambaErrorDialog

/** Shows the app's error dialog with the given texts and an OK that only dismisses it. */
fun FragmentActivity.showErrorDialog(title: String, description: String) {
    SambaErrorDialogBuilder(SambaErrorDialog::class).apply {
        setTitle(title)
        setDescription(description)
        (second as Bundle).putString("SambaError_fixedDismissActionButtonText", getString(R.string.action_ok))
    }.showErrorDialog(supportFragmentManager, "REQUEST_KEY_ERROR")
}
