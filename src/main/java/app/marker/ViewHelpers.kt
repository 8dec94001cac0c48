/*
 * Every helper takes the AppView first and works through its screenContext, dialogFragmentManager
 * and currentDialog. showLoading and hideLoading pair up through currentDialog and the "loading"
 * tag. observeViewModel ties the view model's flows to the lifecycle through launchRepeating.
 */
package app.marker

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.core.ActionFlowCollector
import app.core.AppView
import app.core.ErrorFlowCollector
import app.core.LoadingFlowCollector
import app.core.NavigationFlowCollector
import app.core.RepeatOnLifecycleCoroutine
import app.core.ScreenStateCollector
import app.core.UiState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jdecoffee.lorbarista.R
import dialogs.DialogClickListener
import dialogs.FullscreenLoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What a screen (an AppView) does with its dialogs, loading indicator, errors, snackbars and
 * popups, and how it follows its view model.
 */
object ViewHelpers {

    /**
     * The positive button's listener gets kind 0 and the negative's kind 1, and a null callback is
     * passed to DialogClickListener as it is.
     */
    fun showDialog(
        view: AppView,
        title: String?,
        message: String?,
        isCancelable: Boolean,
        positiveText: String?,
        negativeText: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
    ) {
        // The dialog is created and shown in one chain, and no reference is kept, unlike the
        // loading dialog held in currentDialog.
        MaterialAlertDialogBuilder(view.screenContext)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, DialogClickListener(0, onPositive))
            .setNegativeButton(negativeText, DialogClickListener(1, onNegative))
            .setCancelable(isCancelable)
            .create()
            .show()
    }

    /**
     * A one-button form of showDialog: the single button is the positive one, so its listener also
     * gets kind 0.
     */
    fun showSingleButtonDialog(
        view: AppView,
        title: String?,
        message: String?,
        isCancelable: Boolean,
        buttonText: String?,
        onButton: (() -> Unit)?,
    ) {
        MaterialAlertDialogBuilder(view.screenContext)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, DialogClickListener(0, onButton))
            .setCancelable(isCancelable)
            .create()
            .show()
    }

    /**
     * Resolves the title, message and button resources with the screen's context, then hands the
     * strings to showSingleButtonDialog.
     */
    fun showInfoDialog(view: AppView, titleRes: Int, messageRes: Int, isCancelable: Boolean, buttonRes: Int, onButton: (() -> Unit)?) {
        val context = view.screenContext
        showSingleButtonDialog(view, context.getString(titleRes), context.getString(messageRes), isCancelable, context.getString(buttonRes), onButton)
    }

    /**
     * Shows the loading dialog unless one is already shown, also one that the fragment manager
     * restored under the "loading" tag.
     */
    fun showLoading(view: AppView) {
        val fragmentManager = view.dialogFragmentManager
        // currentDialog alone misses a dialog the fragment manager restored, and the tag alone can
        // miss one just shown, because DialogFragment.show commits asynchronously. Both checks
        // keep a second dialog from stacking.
        if (view.currentDialog == null && fragmentManager.findFragmentByTag("loading") == null) {
            // The dialog is kept in currentDialog so that hideLoading can dismiss it directly.
            view.currentDialog = FullscreenLoadingDialog().apply { show(fragmentManager, "loading") }
        }
    }

    /**
     * State may already be saved, so the dialog goes with state loss allowed.
     */
    fun hideLoading(view: AppView) {
        // When currentDialog is null, the restored dialog is looked up by the same tag. With
        // neither present, nothing is dismissed.
        view.currentDialog?.dismissAllowingStateLoss()
            ?: (view.dialogFragmentManager.findFragmentByTag("loading") as? FullscreenLoadingDialog)?.dismissAllowingStateLoss()
        // Cleared in every case, so a later showLoading may show the dialog again.
        view.currentDialog = null
    }

    /**
     * A null error is ignored, and any other state goes to the view's own handleError.
     */
    fun renderError(view: AppView, error: UiState?) {
        error?.let { view.handleError(it) }
    }

    /**
     * Tells the user that the connection was lost; the action closes the snackbar after running.
     */
    fun showSnackbar(
        view: AppView,
        parent: View,
        anchor: View? = null,
        duration: Int = Snackbar.LENGTH_LONG,
        actionText: Int = R.string.action_close,
        onAction: (() -> Unit)? = null,
    ) {
        // The text is always the connection-lost string, and the duration defaults to LENGTH_LONG.
        val snackbar = Snackbar.make(view.screenContext, parent, view.screenContext.getString(R.string.toast_connection_lost), duration)
        snackbar.setAnchorView(anchor)
        // The action is always set, so even without onAction the button shows and only dismisses
        // the snackbar.
        snackbar.setAction(actionText) {
            onAction?.invoke()
            snackbar.dismiss()
        }
        snackbar.show()
    }

    /**
     * A popup under the anchor with a title and a message; the overlay shows behind it while it
     * is open, and onClose runs when it closes.
     */
    fun showPopup(view: AppView, anchor: View?, overlay: View?, titleRes: Int, messageRes: Int, onClose: (() -> Unit)?) {
        val context = view.screenContext
        // The content is built in code: a vertical layout padded by spacing_2x on every side, on
        // white, holding the title and then the message.
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.spacing_2x)
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.color.white)
            addView(TextView(context).apply { setText(titleRes) })
            addView(TextView(context).apply { setText(messageRes) })
        }
        // focusable true lets the popup take key events, so the back key can close it and run the
        // dismiss listener.
        val popup = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // The overlay becomes visible before the popup shows and goes back to GONE in the dismiss
        // listener, so every way of closing hides it.
        overlay?.visibility = View.VISIBLE
        popup.setOnDismissListener {
            overlay?.visibility = View.GONE
            onClose?.invoke()
        }
        // A tap anywhere on the content closes the popup.
        content.setOnClickListener { popup.dismiss() }
        // Without an anchor, the popup is centred over the overlay. With neither an anchor nor an
        // overlay, it is not shown.
        if (anchor != null) popup.showAsDropDown(anchor, 0, 0, Gravity.START) else overlay?.let { popup.showAtLocation(it, Gravity.CENTER, 0, 0) }
    }

    /**
     * Each of the view model's flows is collected in its own coroutine while the view is started.
     */
    fun observeViewModel(view: AppView, scope: LifecycleCoroutineScope, lifecycle: Lifecycle) {
        val state = Lifecycle.State.STARTED
        // Five separate coroutines, so a slow collector of one flow never holds back the others.
        // Each call starts five more, so calling this twice collects every flow twice.
        view.launchRepeating(scope, lifecycle, state) { LoadingFlowCollector(view).invoke() }
        view.launchRepeating(scope, lifecycle, state) { ErrorFlowCollector(view).invoke() }
        view.launchRepeating(scope, lifecycle, state) { ScreenStateCollector(view).invoke() }
        view.launchRepeating(scope, lifecycle, state) { ActionFlowCollector(view).invoke() }
        view.launchRepeating(scope, lifecycle, state) { NavigationFlowCollector(view).invoke() }
    }

    /**
     * Each argument is nullable but passes through requireNotNull, so a null throws
     * IllegalArgumentException before anything is launched. The returned Job can cancel the
     * repeating collection.
     */
    fun launchRepeating(
        scope: LifecycleCoroutineScope?,
        lifecycle: Lifecycle?,
        state: Lifecycle.State?,
        block: (suspend () -> Unit)?,
    ): Job = requireNotNull(scope).launch(block = RepeatOnLifecycleCoroutine(requireNotNull(lifecycle), requireNotNull(state), requireNotNull(block)))
}
