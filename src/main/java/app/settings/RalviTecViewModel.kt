package app.settings

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jdecoffee.lorbarista.R

/**
 * The flavour profile's question before the account's main user retakes the quiz (its DismissEvent): retake
 * ([onBuyNowClick]) or cancel.
 */
object RalviTecViewModel {
    fun createDialog(context: Context, onBuyNowClick: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.flavour_profile_retake_title)
            .setMessage(R.string.flavour_profile_retake_message)
            .setPositiveButton(R.string.flavour_profile_retake_confirm) { _, _ -> onBuyNowClick() }
            .setNegativeButton(R.string.action_cancel, null)
            .create()
}
