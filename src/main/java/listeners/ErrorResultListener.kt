package listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.core.AppView
import app.core.UiState

/**
 * Answers a result of a screen's error dialog by showing the error's dialog again, as the
 * activities do.
 */
class ErrorResultListener(
    private val view: AppView,
    private val error: UiState,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        view.showErrorDialog(error)
    }
}
