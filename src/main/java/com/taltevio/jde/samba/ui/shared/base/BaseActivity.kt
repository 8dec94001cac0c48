/*
 * Base for activities driven by a view model. It applies the stored locale to the context, draws
 * edge to edge, attaches the layout and, while the screen is started, routes the view model's
 * flows to the loading dialog, the error dialogs, the subclass callback and the two
 * BaseActivityAnalyticsBridge listeners. The HostView methods give shared code the fragment
 * manager, the context, those listeners and the loading dialog. sessionState holds the dialog:
 * showLoading and hideLoading keep at most one shown, and onStop hides it. Subclasses supply
 * screenName, viewModel, callback and bindingDelegate, and can override setupViews, which runs
 * after the layout is attached.
 */
package com.taltevio.jde.samba.ui.shared.base

import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.ActionEvent
import app.core.BaseViewModel
import app.core.Callback
import app.core.BaseActivityAnalyticsBridge
import app.core.Command
import app.core.CommandEvent
import app.core.HostView
import app.core.ItemListener
import app.core.ResultListener
import app.core.UiState
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import dialogs.FullscreenLoadingDialog
import dialogs.SambaErrorDialogs
import errors.toErrorMessageRes
import errors.toRequestKey
import insets.ActivityHolder
import layout.LayoutHolder
import kotlinx.coroutines.launch
import locale.LocaleManager
import p1.updateLocale

abstract class BaseActivity<State, Event> : AppCompatActivity(), HostView {

    private val contentHolder = lazy { ActivityHolder(this) }
    private var sessionState: FullscreenLoadingDialog? = null

    /**
     * Must be set before the first onResume, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsLogger

    private val analyticsListener: ResultListener = BaseActivityAnalyticsBridge(this)
    private val backPressHandler: ItemListener = BaseActivityAnalyticsBridge(this)

    abstract val screenName: String
    /** Null for a screen without a view model (it only shows its layout). */
    abstract val viewModel: BaseViewModel?
    abstract val callback: Callback

    open fun setupViews() = Unit
    abstract val bindingDelegate: LayoutHolder

    /**
     * Every resource lookup goes through this wrapped context, so strings load in the locale
     * LocaleManager reports. The method is final, so subclasses can't skip the wrapping.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateLocale(newBase, LocaleManager.getCurrentLocale(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentHolder.value.activity.apply {
            enableEdgeToEdge()
            // With fitsSystemWindows off, the content draws under the system bars, and insets are
            // handled by the layout or by refresh().
            findViewById<View>(android.R.id.content).fitsSystemWindows = false
        }
        bindingDelegate.attach()
        observeLifecycle(lifecycleScope, lifecycle)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs it again.
        if (screenName != "") {
            analyticsManager.trackScreen(screenName)
        }
    }

    final override fun onStop() {
        super.onStop()
        // The dialog never outlives a stop. Once it is gone, the next CommandEvent shows a new
        // one.
        hideLoading()
    }

    final override fun getFragment(): FragmentManager {
        return supportFragmentManager
    }

    final override fun getHostContext(): Context {
        return this
    }

    final override fun getAdapter(): ItemListener {
        return backPressHandler
    }

    final override fun getResultListener(): ResultListener {
        return analyticsListener
    }

    final override fun getConfig(): FullscreenLoadingDialog? {
        return sessionState
    }

    final override fun setConfig(value: FullscreenLoadingDialog?) {
        sessionState = value
    }

    final override fun register(error: UiState) {
        SambaErrorDialogs.showErrorDialog(
            context = this,
            parentFragmentManager = getFragment(),
            requestKey = error.toRequestKey(),
            primaryActionCode = 979,
            errorMessage = error.toErrorMessageRes(),
        )
    }

    /**
     * Listens for a fragment result keyed by the error message and stops listening once the dialog
     * answers, then shows the dialog at once.
     */
    final override fun remove(error: UiState) {
        // The listener is tied to this activity's lifecycle and removes itself after the first
        // result for that key.
        getFragment().setFragmentResultListener(
            error.toRequestKey(),
            this,
        ) { _, _ ->
            getFragment().clearFragmentResultListener(error.toRequestKey())
        }
        register(error)
    }

    override fun refresh() {
        val rootView = findViewById<View>(android.R.id.content)
        // This asks the framework to dispatch insets again, so views can re-apply padding after
        // the layout changes.
        ViewCompat.requestApplyInsets(rootView)
    }

    final override fun handleLoadingState(state: Command) {
        when (state) {
            is ActionEvent -> hideLoading()
            is CommandEvent -> showLoading()
        }
    }

    final override fun dismiss() {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the activity's default finish.
        onBackPressedDispatcher.onBackPressed()
    }

    final override fun clear() {
        val intent = Intent(this, LandingActivity::class.java).apply {
            putExtra("clientCode", null as String?)
            // CLEAR_TASK together with NEW_TASK finishes every activity in the task, this one
            // included, so LandingActivity is left as the only screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    /**
     * While started, hands the view model's loading states, errors, events and analytics to this
     * screen, each flow in its own coroutine.
     */
    private fun observeLifecycle(scope: LifecycleCoroutineScope, lifecycle: Lifecycle) {
        // collect suspends until its flow ends, so each flow gets its own coroutine, or later
        // flows would wait behind the first. repeatOnLifecycle cancels the collection on stop and
        // restarts it on start. A null viewModel skips all five flows.
        scope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel?.screenFlow?.collect { handleLoadingState(it) } } }
        scope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel?.uiStateFlow?.collectSafely { remove(it) } } }
        scope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel?.eventFlow?.collectSafely { callback.invoke(it) } } }
        scope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel?.analyticsFlow?.collectSafely { analyticsListener.onResult(it) } } }
        scope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel?.userPropertyFlow?.collectSafely { backPressHandler.onItem(it) } } }
    }

    /**
     * Shows the loading dialog unless one is already shown (also one the fragment manager restored
     * under the "loading" tag).
     */
    private fun showLoading() {
        // After recreation, sessionState starts out null while the fragment manager may already
        // have restored a dialog, so the tag check stops a second dialog from being shown.
        if (sessionState == null && supportFragmentManager.findFragmentByTag("loading") == null) {
            sessionState = FullscreenLoadingDialog().apply { show(supportFragmentManager, "loading") }
        }
    }

    private fun hideLoading() {
        // Dismissing with state loss allowed avoids an exception when this runs in onStop, after
        // state may have been saved.
        sessionState?.dismissAllowingStateLoss()
        sessionState = null
    }
}
