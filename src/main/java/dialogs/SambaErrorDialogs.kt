/*
 * Configures SambaErrorDialogBuilder for SambaErrorDialog and shows the result under a request
 * key, one helper per error case. Each helper sets the title, description, image and actions.
 * Where the builder has no setter for a value, the helper writes the argument key straight into
 * the builder's second Bundle, using the keys SambaErrorDialog reads. Callers learn the outcome by
 * listening for fragment results on the request key.
 */
package dialogs

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import builder.SambaErrorDialogBuilder
import com.jdecoffee.lorbarista.R

object SambaErrorDialogs {

    fun showErrorDialog(
        context: Context,
        parentFragmentManager: FragmentManager,
        requestKey: String,
        primaryActionCode: Int,
        @StringRes errorMessage: Int,
    ) {
        // A resource id of 0 means no specific message was given, so the generic unknown-error
        // text is used.
        val message = if (errorMessage != 0) {
            context.getString(errorMessage)
        } else {
            context.getString(R.string.error_unknown_error_message)
        }

        // A cancel posts the fixed code 222 under "SambaError_resultCancelAction", which is
        // separate from the caller's primaryActionCode.
        SambaErrorDialogBuilder(SambaErrorDialog::class).apply {
            setTitle(context.getString(R.string.error_unknown_error_title))
            setDescription(message)
            setPrimaryAction(primaryActionCode, context.getString(R.string.action_try_again))
            (second as Bundle).putInt("SambaError_cancelActionCode", 222)
            setImage(2131231407)
        }.showErrorDialog(parentFragmentManager, requestKey)
    }

    fun showOtaUpdateInProgressDialog(
        context: Context,
        parentFragmentManager: FragmentManager,
    ) {
        // Only the fixed OK button text is added by key here, and a click on it posts no result. A
        // cancel posts an empty Bundle under the fixed request key.
        SambaErrorDialogBuilder(SambaErrorDialog::class).apply {
            setTitle(context.getString(R.string.ota_update_title))
            setDescription(context.getString(R.string.ota_update_description))
            setImage(2131231375)
            (second as Bundle).putString("SambaError_fixedDismissActionButtonText", context.getString(R.string.action_ok))
        }.showErrorDialog(parentFragmentManager, "REQUEST_KEY_MACHINE_UPDATE_IN_PROGRESS")
    }

    /**
     * The three codes let the caller tell apart retry, login and cancel from the results posted
     * under requestKey.
     */
    fun showNotPairedDialog(
        context: Context,
        parentFragmentManager: FragmentManager,
        requestKey: String,
        primaryActionCode: Int,
        secondaryActionCode: Int,
        cancelActionCode: Int,
    ) {
        SambaErrorDialogBuilder(SambaErrorDialog::class).apply {
            setTitle(context.getString(R.string.error_unknown_error_title))
            setDescription(context.getString(R.string.error_secondary_user_machine_not_paired))
            setPrimaryAction(primaryActionCode, context.getString(R.string.action_try_again))
            (second as Bundle).putString("SambaError_secondaryActionText", context.getString(R.string.action_login))
            (second as Bundle).putInt("SambaError_secondaryActionCode", secondaryActionCode)
            (second as Bundle).putInt("SambaError_cancelActionCode", cancelActionCode)
            setImage(2131231407)
        }.showErrorDialog(parentFragmentManager, requestKey)
    }
}
