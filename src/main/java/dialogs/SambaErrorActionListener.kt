/*
 * Turns a click on one of SambaErrorDialog's buttons into a fragment result. The index given at
 * construction selects which argument code is copied into the result. The result is posted under
 * the dialog's "SambaError_requestCode", and the dialog then closes through dismissAfterDelay. The
 * fixed dismiss index closes the dialog without posting anything.
 */
package dialogs

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import timing.model.TimedValue
import extensions.getIntOrNull

/**
 * Handles the primary (0), secondary (1) and fixed dismiss (any other index) button clicks.
 */
class SambaErrorActionListener(
        private val dialog: SambaErrorDialog,
        private val actionIndex: Int,
    ) : TimedValue() {
        override fun onDebouncedClick() {
            // SambaErrorDialog wires its buttons with indexes 0, 1 and 2, so index 2 falls through
            // to the else branch.
            when (actionIndex) {
                0 ->
                    dialog.run {
                        val result = Bundle().apply {
                            // If no primary code was supplied, an empty Bundle is still posted, so
                            // the listener cannot tell which button was pressed.
                            requireArguments().getIntOrNull("SambaError_primaryActionCode")?.let {
                                putInt("SambaError_resultPrimaryAction", it)
                            } ?: this.remove("SambaError_resultPrimaryAction")
                        }
                        val requestKey = requireArguments().getString("SambaError_requestCode")
                        requestKey?.let {
                            setFragmentResult(it, result)
                        }
                        // The dialog stays on screen for 300 ms after the result has already been
                        // posted.
                        this.dismissAfterDelay()
                    }
                1 ->
                    dialog.run {
                        val result = Bundle().apply {
                            requireArguments().getIntOrNull("SambaError_secondaryActionCode")?.let {
                                putInt("SambaError_resultSecondaryAction", it)
                            } ?: this.remove("SambaError_resultSecondaryAction")
                        }
                        val requestKey = requireArguments().getString("SambaError_requestCode")
                        requestKey?.let {
                            setFragmentResult(it, result)
                        }
                        this.dismissAfterDelay()
                    }
                else ->
                    dialog.run {
                        // No fragment result is posted for this button, so nothing is sent under
                        // the request key.
                        this.dismissAfterDelay()
                    }
            }
        }
    }
