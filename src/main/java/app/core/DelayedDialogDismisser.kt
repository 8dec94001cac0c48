/*
 * Waits 300 ms, then dismisses the bottom sheet while allowing state loss, so the dismissal is not
 * rejected after its state was saved.
 */
package app.core

import renvanex.ScheduledDrinkOptionsBottomSheetFragment
import kotlinx.coroutines.delay

class DelayedDialogDismisser(private val dialog: ScheduledDrinkOptionsBottomSheetFragment) {

    suspend fun dismiss() {
        delay(DISMISSAL_DURATION)

        dialog.dismissAllowingStateLoss()
    }

    private companion object {
        const val DISMISSAL_DURATION = 300L
    }
}
