package app.core

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import dialogs.SambaDialog
import kotlinx.coroutines.Job

/**
 * A screen as its view model's flows reach it: the collectors hand loading states, errors, events
 * and analytics to these members; BaseFragment implements it.
 */
interface AppView {
    val viewModel: BaseViewModel?
    val screenName: String

    /** Receives the view model's events. */
    val callback: Callback

    /** Logs the view model's analytics events. */
    val actionHandler: ResultListener

    /** Logs the view model's user properties. */
    val navigationHandler: ItemListener

    /** The loading dialog on screen, if any. */
    var currentDialog: SambaDialog?

    val screenContext: Context
    val dialogFragmentManager: FragmentManager

    fun renderLoadingState(state: LoadingState)

    fun renderError(error: UiState?)

    fun handleError(error: UiState)

    fun showErrorDialog(error: UiState)

    fun showDialog(
        title: String?,
        message: String?,
        isCancelable: Boolean,
        positiveText: String?,
        negativeText: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
    )

    fun showSingleButtonDialog(
        title: String?,
        message: String?,
        isCancelable: Boolean,
        buttonText: String?,
        onButton: (() -> Unit)?,
    )

    fun showInfoDialog(titleRes: Int, messageRes: Int, buttonRes: Int, onButton: (() -> Unit)?, isCancelable: Boolean)

    fun showPopup(anchor: View?, overlay: View?, titleRes: Int, messageRes: Int, onClose: (() -> Unit)?)

    fun showContentSnackbar()

    fun launchRepeating(
        scope: LifecycleCoroutineScope?,
        lifecycle: Lifecycle?,
        state: Lifecycle.State?,
        block: (suspend () -> Unit)?,
    ): Job

    fun navigateBack()

    fun restartToLanding()
}
