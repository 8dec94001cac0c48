/*
 * Acts as a fragment result listener, where kind chooses how the bundle is read and the request
 * key is ignored. Kind 0 checks two independent integer results: one clears the screen and reloads
 * the barista data, and the other finishes the activity. Any other kind may start the quiz.
 */
package dashboard

import android.os.Bundle
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import analytics.event.QuizBeginEvent

/**
 * Handles fragment result listeners for navigation results; [kind] selects the result type.
 */
class ResultHandler(
    val fragment: DashboardFragment,
    val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> onWifiResult(bundle)
            else -> onScheduleResult(bundle)
        }
    }

    private fun onWifiResult(bundle: Bundle) {
        // getInt returns 0 when the key is missing, so a missing result matches none of the
        // checked values.
        val result = bundle.getInt("SambaError_resultPrimaryAction")
        if (result == 123) {
            fragment.viewModel.clearScreenState()
            fragment.viewModel.launchJob(fragment.viewModel.exceptionHandler) {
                BaristaLoader(fragment.viewModel).run { invoke() }
            }
        }
        val cancelResult = bundle.getInt("SambaError_resultCancelAction")
        if (cancelResult == 222) {
            fragment.requireActivity().finish()
        }
    }

    private fun onScheduleResult(bundle: Bundle) {
        val result = bundle.getInt("SambaError_resultPrimaryAction")
        if (result == 131) {
            fragment.viewModel.trackEvent(QuizBeginEvent())
            fragment.viewModel.emitEvent(NavigateToBaristaQuiz())
        }
    }
}
