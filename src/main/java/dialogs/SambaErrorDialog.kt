/*
 * View-based error dialog that fills its inflated layout from the fragment arguments: title,
 * description, illustration and three buttons. Buttons whose text is null or blank are hidden.
 * Each button gets a SambaErrorActionListener with index 0, 1 or 2; that listener posts the
 * matching code and calls dismissAfterDelay. A cancel posts the cancel code in the same way, so
 * every closing path waits the same 300 ms before dismissing.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.core.BaseFullscreenDialogFragment
import com.google.android.material.button.MaterialButton
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.marker.applySystemBarsPadding
import extensions.getIntOrNull

class SambaErrorDialog() : BaseFullscreenDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_samba_error_dialog

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val root = requireView()
        // Each lookup throws a NullPointerException naming the missing resource. A layout without
        // these views therefore fails here rather than later, when the view is first used.
        val illustration = root.findViewById<DescriptiveIllustrationView>(R.id.descriptiveIllustration)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.descriptiveIllustration))
        val fixedDismissButton = root.findViewById<MaterialButton>(R.id.fixedDismissActionButton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fixedDismissActionButton))
        val primaryActionButton = root.findViewById<MaterialButton>(R.id.primaryActionButton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.primaryActionButton))
        val secondaryActionButton = root.findViewById<MaterialButton>(R.id.secondaryActionButton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.secondaryActionButton))

        // The root of the layout must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val layout = root as ConstraintLayout
        layout.applySystemBarsPadding()

        val arguments = requireArguments()
        // A missing title or description is shown as empty text rather than failing.
        illustration.title = arguments.getString("SambaError_title") ?: ""
        illustration.description = arguments.getString("SambaError_description") ?: ""
        // When no image argument is given, 0 is passed to the illustration.
        illustration.setIllustrationResource(arguments.getIntOrNull("SambaError_image") ?: 0)

        // A text made only of spaces also hides the button. The text is still assigned below, so
        // only visibility reflects blankness.
        primaryActionButton.visibility =
            if (arguments.getString("SambaError_primaryActionText").isNullOrBlank()) View.GONE else View.VISIBLE
        primaryActionButton.text = arguments.getString("SambaError_primaryActionText")
        primaryActionButton.setOnClickListener(SambaErrorActionListener(this, 0))

        secondaryActionButton.visibility =
            if (arguments.getString("SambaError_secondaryActionText").isNullOrBlank()) View.GONE else View.VISIBLE
        secondaryActionButton.text = arguments.getString("SambaError_secondaryActionText")
        secondaryActionButton.setOnClickListener(SambaErrorActionListener(this, 1))

        fixedDismissButton.visibility =
            if (arguments.getString("SambaError_fixedDismissActionButtonText").isNullOrBlank()) View.GONE else View.VISIBLE
        fixedDismissButton.text = arguments.getString("SambaError_fixedDismissActionButtonText")
        // Index 2 makes the listener dismiss without posting a result.
        fixedDismissButton.setOnClickListener(SambaErrorActionListener(this, 2))
    }

    /**
     * The coroutine runs in lifecycleScope, so if the fragment is destroyed within the 300 ms, the
     * scope is cancelled and this dismiss never runs.
     */
    fun dismissAfterDelay() {
        lifecycleScope.launch {
            delay(300L)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Mirrors the button path: the cancel code is posted if present, otherwise an empty Bundle is
     * posted, and then the dialog closes after the delay.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        val result = Bundle().apply {
            requireArguments().getIntOrNull("SambaError_cancelActionCode")?.let {
                putInt("SambaError_resultCancelAction", it)
            } ?: this.remove("SambaError_resultCancelAction")
        }
        val requestKey = requireArguments().getString("SambaError_requestCode")
        requestKey?.let {
            setFragmentResult(it, result)
        }
        dismissAfterDelay()
    }

}
