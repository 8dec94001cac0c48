/*
 * Shows the drink details' two dialog kinds from a fragment: an error under the unknown-error
 * title, and a confirmation built through the base fragment's showDialog.
 */
package messages

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.core.BaseFragment
import com.jdecoffee.lorbarista.R
import extensions.showErrorDialog

/** The drink details' dialogs: an error told by its message, and a confirmation whose action runs [onConfirm]. */
object DrinkDetailsNavigator {
    /**
     * Needs the fragment attached, since requireActivity throws otherwise.
     */
    fun showError(fragment: Fragment, @StringRes messageRes: Int) =
        fragment.requireActivity().showErrorDialog(
            fragment.getString(R.string.error_unknown_error_title),
            fragment.getString(messageRes),
        )

    /**
     * onConfirm is wrapped in a lambda, so whatever it returns is dropped; the cancel label is
     * always the action_cancel string.
     */
    fun showConfirmation(
        fragment: BaseFragment<*, *>,
        title: String,
        description: String,
        actionText: String,
        onConfirm: () -> Any?,
    ) = fragment.showDialog(
        title,
        description,
        true,
        actionText,
        fragment.getString(R.string.action_cancel),
        { onConfirm() },
        null,
    )
}
