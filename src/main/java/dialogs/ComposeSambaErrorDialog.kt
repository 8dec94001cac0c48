/*
 * Shows an error screen built with Compose inside a full-screen dialog fragment, passing the
 * fragment arguments to ScreenContentDialogError and reacting to its callbacks. Each outcome
 * builds a fresh Bundle holding at most one result code and posts it as a fragment result under
 * the key stored in "SambaError_requestCode". If that key is absent, no result is posted but the
 * dialog still closes. The positive and negative callbacks dismiss at once. A cancel and the
 * Compose dismiss callback both go through sendCancelResultAndDismiss, which closes the dialog
 * only after a 300 ms delay.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.core.BaseFullscreenDialogFragment
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.marker.setThemedContent
import extensions.getIntOrNull

class ComposeSambaErrorDialog() : BaseFullscreenDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_samba_error_dialog

    /**
     * Shared by onCancel and the Compose dismiss callback, so both paths post the same result.
     * When the arguments carry no "SambaError_cancelActionCode", the posted Bundle is empty: the
     * listener is still notified, but with no code.
     */
    fun sendCancelResultAndDismiss() {
        val result = Bundle().apply {
            requireArguments().getIntOrNull("SambaError_cancelActionCode")?.let {
                putInt("SambaError_resultCancelAction", it)
            } ?: this.remove("SambaError_resultCancelAction")
        }
        // Without a request key nothing is posted, yet the delayed dismiss below still runs.
        val requestKey = requireArguments().getString("SambaError_requestCode")
        requestKey?.let {
            setFragmentResult(it, result)
        }
        // Give the dismiss animation time to run before the dialog goes away.
        lifecycleScope.launch {
            delay(300L)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Reached when the dialog is cancelled, for example by the back button, and turns that into
     * the same result as the Compose dismiss callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendCancelResultAndDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The arguments are read once and shared with the composable, which takes its texts and
        // action codes from them.
        val arguments = requireArguments()
        return ComposeView(requireContext()).apply {
            setThemedContent {
                ScreenContentDialogError(
                    translucentBackground = false,
                    filledBackground = false,
                    arguments = arguments,
                    positiveAction = { primaryActionCode ->
                        val result = Bundle().apply {
                            // The composable may hand back null; the result is then posted as an
                            // empty Bundle.
                            primaryActionCode?.let {
                                putInt("SambaError_resultPrimaryAction", it)
                            } ?: this.remove("SambaError_resultPrimaryAction")
                        }
                        val requestKey = requireArguments().getString("SambaError_requestCode")
                        requestKey?.let {
                            setFragmentResult(it, result)
                        }
                        dismissAllowingStateLoss()
                    },
                    negativeAction = { secondaryActionCode ->
                        val result = Bundle().apply {
                            // A null secondary code likewise posts an empty Bundle under the
                            // request key.
                            secondaryActionCode?.let {
                                putInt("SambaError_resultSecondaryAction", it)
                            } ?: this.remove("SambaError_resultSecondaryAction")
                        }
                        val requestKey = requireArguments().getString("SambaError_requestCode")
                        requestKey?.let {
                            setFragmentResult(it, result)
                        }
                        dismissAllowingStateLoss()
                    },
                    dismiss = {
                        sendCancelResultAndDismiss()
                    },
                )
            }
        }
    }
}
