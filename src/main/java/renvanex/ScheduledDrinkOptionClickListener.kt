/*
 * Handles taps on one row of the scheduled-drink options sheet, with the row picked by
 * optionIndex. DebouncedClickListener reads and writes the click time through the sheet's
 * lastClickTime and calls onDebouncedClick only for taps it lets through. Index 0 just closes the
 * sheet. Every other index builds a result bundle, sends it through the sheet and then starts the
 * sheet's delayed dismiss.
 */
package renvanex

import android.os.Bundle
import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption
import timing.model.DebouncedClickListener

class ScheduledDrinkOptionClickListener(
    private val sheet: ScheduledDrinkOptionsBottomSheetFragment,
    private val optionIndex: Int,
) : DebouncedClickListener() {
    override fun getLastClickTime() = sheet.lastClickTime

    override fun setLastClickTime(millis: Long) {
        sheet.lastClickTime = millis
    }

    override fun onDebouncedClick() {
        when (optionIndex) {
            // Closing sends no result, so the caller gets nothing back for the close button.
            0 -> sheet.dismiss()
            1 -> {
                // Each result carries the chosen option, the primary action code and the schedule
                // id copied from the sheet's arguments. requireArguments throws if the sheet has
                // no arguments, and a missing id is stored as null.
                val result = Bundle().apply {
                    putParcelable(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_OPTION, ScheduledDrinkOption.DELETE)
                    putInt(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_ACTION, ScheduledDrinkOptionsBottomSheetFragment.RESULT_ACTION_PRIMARY)
                    putString(
                        ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_TASK_SCHEDULE_ID_IMP,
                        sheet.requireArguments().getString(ScheduledDrinkOptionsBottomSheetFragment.BUNDLE_ARG_KEY_TASK_SCHEDULE_ID)
                    )
                }
                // The result is sent first and the dismiss starts after it. sendFragmentResult
                // drops the result when no request code argument was given.
                sheet.sendFragmentResult(result)
                sheet.dismissAfterResult()
            }
            2 -> {
                val result = Bundle().apply {
                    putParcelable(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_OPTION, ScheduledDrinkOption.READ_INSTRUCTION)
                    putInt(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_ACTION, ScheduledDrinkOptionsBottomSheetFragment.RESULT_ACTION_PRIMARY)
                    putString(
                        ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_TASK_SCHEDULE_ID_IMP,
                        sheet.requireArguments().getString(ScheduledDrinkOptionsBottomSheetFragment.BUNDLE_ARG_KEY_TASK_SCHEDULE_ID)
                    )
                }
                sheet.sendFragmentResult(result)
                sheet.dismissAfterResult()
            }
            else -> {
                // Index 3 lands here, and so would any index other than 0, 1 or 2, all giving
                // CHANGE_SETTINGS.
                val result = Bundle().apply {
                    putParcelable(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_OPTION, ScheduledDrinkOption.CHANGE_SETTINGS)
                    putInt(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_ACTION, ScheduledDrinkOptionsBottomSheetFragment.RESULT_ACTION_PRIMARY)
                    putString(
                        ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_TASK_SCHEDULE_ID_IMP,
                        sheet.requireArguments().getString(ScheduledDrinkOptionsBottomSheetFragment.BUNDLE_ARG_KEY_TASK_SCHEDULE_ID)
                    )
                }
                sheet.sendFragmentResult(result)
                sheet.dismissAfterResult()
            }
        }
    }

}
