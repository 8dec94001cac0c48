/*
 * Shows a bottom sheet of actions for one scheduled drink (delete, read instructions, change
 * settings) plus a close button, and reports the choice to the parent fragment manager.
 * onViewCreated labels three reused option rows and wires each one to a
 * ScheduledDrinkOptionClickListener with a fixed index. That listener builds the result and calls
 * back into sendFragmentResult and dismissAfterResult. The request code and schedule id arrive as
 * arguments, and the schedule id is echoed back in every result.
 */
package renvanex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.BaseBottomSheetDialogFragment
import app.core.DelayedDialogDismisser
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.FragmentScheduledDrinkOptionsBinding
import kotlinx.coroutines.launch

class ScheduledDrinkOptionsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId = R.layout.fragment_scheduled_drink_options

    /**
     * Any pause of the fragment dismisses the sheet without sending a result.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is made from the optionsBottomSheetContainer view, not the root. The indices
        // 0 to 3 given below must stay in step with the when in ScheduledDrinkOptionClickListener.
        FragmentScheduledDrinkOptionsBinding.bind(requireView().findViewById(R.id.optionsBottomSheetContainer)).apply {
            delete.tvText.setText(R.string.scheduled_actions_delete)
            delete.ivIcon.setImageResource(R.drawable.ic_delete_bg_black)
            preparationInstructions.tvText.setText(R.string.scheduled_actions_read_instructions)
            preparationInstructions.ivIcon.setImageResource(R.drawable.ic_document_bg_black)
            changeSettingsLayout.tvText.setText(R.string.scheduled_actions_change_settings)
            changeSettingsLayout.ivIcon.setImageResource(R.drawable.ic_change_settings_bg_black)
            close.setOnClickListener(ScheduledDrinkOptionClickListener(this@ScheduledDrinkOptionsBottomSheetFragment, 0))
            delete.root.setOnClickListener(ScheduledDrinkOptionClickListener(this@ScheduledDrinkOptionsBottomSheetFragment, 1))
            preparationInstructions.root.setOnClickListener(ScheduledDrinkOptionClickListener(this@ScheduledDrinkOptionsBottomSheetFragment, 2))
            changeSettingsLayout.root.setOnClickListener(ScheduledDrinkOptionClickListener(this@ScheduledDrinkOptionsBottomSheetFragment, 3))
        }
    }

    fun sendFragmentResult(result: Bundle) {
        // With no request code argument the result is dropped silently. Otherwise it is set on the
        // parent fragment manager under that code, which is the key the caller must listen on.
        requireArguments().getString(BUNDLE_ARG_KEY_REQUEST_CODE)?.let { requestCode ->
            parentFragmentManager.setFragmentResult(requestCode, result)
        }
    }

    // Dismisses the sheet from a coroutine once the result has been sent
    fun dismissAfterResult() {
        // lifecycleScope cancels this launch if the fragment is destroyed before the dismisser
        // runs.
        lifecycleScope.launch {
            DelayedDialogDismisser(this@ScheduledDrinkOptionsBottomSheetFragment).dismiss()
        }
    }

    /** When an option was last taken; the four option listeners share this one debounce window. */
    var lastClickTime = 0L

    companion object {
        private const val BUNDLE_ARG_KEY_REQUEST_CODE = "ScheduledDrinkOptionsBottomSheetFragment_requestCode"
        const val BUNDLE_ARG_KEY_TASK_SCHEDULE_ID = "ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id"

        const val RESULT_KEY_OPTION = "ScheduledDrinkOptionsBottomSheetFragment_option"

        const val RESULT_KEY_ACTION = "ScheduledDrinkOptionsBottomSheetFragment_resultAction"

        const val RESULT_KEY_TASK_SCHEDULE_ID_IMP = "ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id_imp"

        /**
         * Every option result carries this same action code, so listeners tell the options apart
         * by RESULT_KEY_OPTION, not by the action.
         */
        const val RESULT_ACTION_PRIMARY = 1
    }
}
