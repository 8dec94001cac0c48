package app.sort

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.core.AppView
import app.core.UiState
import extensions.getIntOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * Shared callback object; [kind] selects which behaviour an interface method runs,
 * [first] and [second] are the captured values.
 * Kind 15 answers a screen's error dialog (BaseFragment.handleError registers it with the screen and
 * the error). The landing's kind stands aside in SwitchCallbackScreenRoles.kt and the copies of library
 * code in SwitchCallbackLibraryRoles.kt (both outside the build).
 */
class SwitchCallback(val kind: Int, val first: Any?, val second: Any?):

    FragmentResultListener

{

override fun onFragmentResult(key: String, bundle: Bundle) {

    when(kind){
        15-> {
            val integer = bundle.getIntOrNull("SambaError_resultPrimaryAction")
            // A primary-action result of 979 retries the pending action, if the view model has
            // one. The cancel check below is independent and can also run.
            if (integer != null && integer.toInt() == 979) {
                val screenViewModel = (first as AppView).viewModel
                if (screenViewModel != null) {

                    val pin = screenViewModel.pendingAction
                    if (pin != null) {
                        val retryJob: suspend CoroutineScope.() -> Unit = { pin(this) }
                        screenViewModel.launchJob(screenViewModel.exceptionHandler, retryJob)
                    }
                }

            }
            val integer2 = bundle.getIntOrNull("SambaError_resultCancelAction")
            if (integer2 != null && integer2.toInt() == 222) {
                (first as AppView).showErrorDialog(second as UiState)
            }
        }
    }
}
}
