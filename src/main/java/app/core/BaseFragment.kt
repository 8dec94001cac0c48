/*
 * Gives every screen fragment one shared base that renders its view model's output: loading,
 * error, dialog, popup and snackbar calls go to ViewHelpers, and error dialogs go to
 * SambaErrorDialogs on the child fragment manager. Subclasses supply the layout through
 * bindingFactory, which inflates the view and renders each non-null content value. Once the view
 * exists, onViewCreated starts view model observation and content collection, both tied to the
 * view lifecycle, and only then calls onViewReady. Screen tracking happens on each resume, and any
 * loader is hidden on stop.
 */
package app.core

import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import dialogs.SambaDialog
import dialogs.SambaErrorDialogs
import errors.toErrorMessageRes
import errors.toRequestKey
import insets.FragmentHolder
import kotlinx.coroutines.Job
import layouts.ScreenLayout
import app.sort.SwitchCallback
import app.marker.ViewHelpers

/**
 * Base fragment that connects a screen to its view model, dialogs, loading state and analytics.
 */
abstract class BaseFragment<State, Event> : Fragment(), AppView {

    /**
     * Must be assigned before the first onResume, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsLogger

    final override var currentDialog: SambaDialog? = null

    private val insetsHandler by lazy { FragmentHolder(this) }

    final override val actionHandler: ResultListener = FragmentAnalyticsBridge(this)

    final override val navigationHandler: ItemListener = FragmentAnalyticsBridge(this)

    open fun onViewReady() {}

    abstract val bindingFactory: ScreenLayout

    fun showResourceDialog(
        title: String,
        messageRes: Int,
        isCancelable: Boolean,
        positiveRes: Int,
        negativeRes: Int,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
    ) {
        // All three resource ids must exist, since getString throws for an unknown id;
        // screenContext also throws if the fragment is not attached.
        val message = screenContext.getString(messageRes)
        val positiveText = screenContext.getString(positiveRes)
        val negativeText = screenContext.getString(negativeRes)
        showDialog(title, message, isCancelable, positiveText, negativeText, onPositive, onNegative)
    }

    /** [showResourceDialog] with the confirming action last: [actions] runs on confirm, [onCancel] on cancel. */
    fun showAlert(
        message: String,
        messageRes: Int,
        cancelable: Boolean,
        confirmTextRes: Int,
        cancelTextRes: Int,
        onCancel: (() -> Unit)?,
        actions: () -> Any?,
    ) = showResourceDialog(message, messageRes, cancelable, confirmTextRes, cancelTextRes, { actions() }, onCancel)

    final override fun showDialog(
        title: String?,
        message: String?,
        isCancelable: Boolean,
        positiveText: String?,
        negativeText: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
    ) {
        ViewHelpers.showDialog(this, title, message, isCancelable, positiveText, negativeText, onPositive, onNegative)
    }

    final override fun renderLoadingState(state: LoadingState) {
        // ActionEvent hides the loader and CommandEvent shows it.
        when (state) {
            is ActionEvent -> ViewHelpers.hideLoading(this)
            is CommandEvent -> ViewHelpers.showLoading(this)
        }
    }

    final override fun showContentSnackbar() {
        // Anchors the snackbar to the activity's content root, so it shows over the whole window
        // and not just inside this fragment's view.
        val view = requireActivity().findViewById<View>(android.R.id.content)
        ViewHelpers.showSnackbar(this, view)
    }

    final override fun renderError(error: UiState?) {
        ViewHelpers.renderError(this, error)
    }

    final override fun showInfoDialog(
        titleRes: Int,
        messageRes: Int,
        buttonRes: Int,
        onButton: (() -> Unit)?,
        isCancelable: Boolean,
    ) {
        ViewHelpers.showInfoDialog(this, titleRes, messageRes, isCancelable, buttonRes, onButton)
    }

    final override fun handleError(error: UiState) {
        // The listener is registered before the dialog is shown, under the same request key that
        // showErrorDialog uses, so the dialog's result reaches it. Tying it to this fragment's
        // lifecycle delivers results only while started and drops the listener on destroy.
        dialogFragmentManager.setFragmentResultListener(
            error.toRequestKey(),
            this,
            SwitchCallback(15, this, error),
        )
        showErrorDialog(error)
    }

    final override val screenContext: Context
        get() = requireContext()

    final override fun showErrorDialog(error: UiState) {
        // Uses the same child manager and request key that handleError listens on; a different
        // manager or key would leave the dialog result unhandled.
        SambaErrorDialogs.showErrorDialog(
            screenContext,
            dialogFragmentManager,
            error.toRequestKey(),
            979,
            error.toErrorMessageRes(),
        )
    }

    final override fun showPopup(
        anchor: View?,
        overlay: View?,
        titleRes: Int,
        messageRes: Int,
        onClose: (() -> Unit)?,
    ) {
        ViewHelpers.showPopup(this, anchor, overlay, titleRes, messageRes, onClose)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment view stops fitting system windows when the activity content doesn't fit them.
        val fragment = insetsHandler.fragment
        val activity = fragment.activity
        val fitsSystemWindows = if (activity != null) {
            activity.findViewById<View>(android.R.id.content).fitsSystemWindows
        } else {
            false
        }
        if (!fitsSystemWindows) {
            // Runs for each new view lifecycle owner, so every recreated view gets the setting
            // again; a null owner means the view is gone and is skipped.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
                if (owner != null) fragment.view?.fitsSystemWindows = false
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = bindingFactory.inflate(inflater, container)

    override fun onResume() {
        super.onResume()
        if (screenName != "") {
            // Runs on every resume, so returning to the screen tracks it again.
            analyticsManager.trackScreen(screenName)
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps a loader from staying visible once the screen leaves the foreground.
        ViewHelpers.hideLoading(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both scope and lifecycle come from the view lifecycle owner, so collection ends when the
        // view is destroyed, not when the fragment is.
        ViewHelpers.observeViewModel(this, viewLifecycleOwner.lifecycleScope, viewLifecycleOwner.lifecycle)
        // The content state goes to the layout; nothing shows until a first content is published.
        launchRepeating(viewLifecycleOwner.lifecycleScope, viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED) {
            viewModel?.errorMessageFlow?.collect { content -> content?.let { bindingFactory.render(it) } }
        }
        // Called last, so subclasses can rely on observation already being set up.
        onViewReady()
    }

    final override val dialogFragmentManager: FragmentManager
        get() = childFragmentManager

    final override fun launchRepeating(
        scope: LifecycleCoroutineScope?,
        lifecycle: Lifecycle?,
        state: Lifecycle.State?,
        block: (suspend () -> Unit)?,
    ): Job = ViewHelpers.launchRepeating(scope, lifecycle, state, block)

    final override fun navigateBack() {
        // Going through the dispatcher lets registered back callbacks intercept before the default
        // back behavior.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    final override fun restartToLanding() {
        val intent = LandingActivity.newIntent(requireContext(), null)
        // Start the landing screen in a fresh task, clearing the current back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Throws if the fragment is not attached, since both requireContext and startActivity need
        // a host.
        startActivity(intent)
    }

    final override fun showSingleButtonDialog(
        title: String?,
        message: String?,
        isCancelable: Boolean,
        buttonText: String?,
        onButton: (() -> Unit)?,
    ) {
        ViewHelpers.showSingleButtonDialog(this, title, message, isCancelable, buttonText, onButton)
    }
}
