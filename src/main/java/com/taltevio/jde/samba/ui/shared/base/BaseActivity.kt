package com.taltevio.jde.samba.ui.shared.base

import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.core.ActionEvent
import app.core.ApiError
import app.core.BaseActivityAnalyticsBridge
import app.core.Command
import app.core.CommandEvent
import app.core.HostView
import app.core.ItemListener
import app.core.ResultListener
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import dialogs.FullscreenLoadingDialog
import dialogs.SambaErrorDialogs
import edgetoedge.enableEdgeToEdge
import errors.errorCodeOf
import errors.errorMessageOf
import extensions.wrap
import insets.ActivityHolder
import layout.LayoutHolder
import locale.LocaleManager

/**
 * Base for activities in the app: applies the stored locale, enables edge-to-edge, tracks screens,
 * and hosts loading and error dialogs.
 */
internal abstract class BaseActivity<State, Event> : AppCompatActivity(), HostView {

    /**
     * Lazy, so ActivityHolder is built only when onCreate first needs it, not during construction.
     */
    private val contentHolder = lazy { ActivityHolder(this) }
    private var sessionState: FullscreenLoadingDialog? = null

    lateinit var analyticsManager: AnalyticsLogger

    private val navigator: ResultListener = BaseActivityAnalyticsBridge(this)
    private val backPressHandler: ItemListener = BaseActivityAnalyticsBridge(this)

    open fun setupViews() = Unit
    abstract fun createBinding(): LayoutHolder

    /**
     * Wrapping the base context here makes every resource lookup in the activity use the locale
     * from LocaleManager.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.wrap(LocaleManager.getCurrentLocale(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fitsSystemWindows is turned off on the content view so that insets are applied by hand
        // rather than by the framework.
        contentHolder.value.activity.apply {
            enableEdgeToEdge()
            findViewById<View>(android.R.id.content).fitsSystemWindows = false
        }
        // The binding is attached before setupViews, so subclasses can reach their views in
        // setupViews.
        createBinding().attach()
        observeLifecycle(lifecycleScope, lifecycle)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // An empty screenName skips tracking. analyticsManager is lateinit and must be set before
        // the first onResume.
        if (screenName != "") {
            analyticsManager.trackScreen(screenName)
        }
    }

    /**
     * Hiding the loading dialog on stop means it cannot stay up while the activity is in the
     * background.
     */
    final override fun onStop() {
        super.onStop()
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
        return navigator
    }

    final override fun getConfig(): FullscreenLoadingDialog? {
        return sessionState
    }

    final override fun setConfig(value: FullscreenLoadingDialog?) {
        sessionState = value
    }

    final override fun register(error: ApiError) {
        SambaErrorDialogs.showErrorDialog(
            activity = this,
            fragmentManager = getFragment(),
            message = error.errorMessageOf(),
            requestCode = 979,
            reportSourceProvider = error.errorCodeOf(),
        )
    }

    /**
     * Listens for a fragment result keyed by the error message and shows the dialog again on each
     * result, then shows it at once.
     */
    final override fun remove(error: ApiError) {
        getFragment().setFragmentResultListener(
            error.errorMessageOf(),
            this,
        ) { _, _ ->
            register(error)
        }
        register(error)
    }

    override fun refresh() {
        val rootView = findViewById<View>(android.R.id.content)
        applyWindowInsets(rootView, null)
    }

    /**
     * ActionEvent hides the loading dialog and CommandEvent shows it; any other Command has no
     * effect.
     */
    final override fun handleLoadingState(state: Command) {
        when (state) {
            is ActionEvent -> hideLoading()
            is CommandEvent -> showLoading()
        }
    }

    final override fun dismiss() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Clearing the task makes LandingActivity the only activity, with no clientCode extra.
     */
    final override fun clear() {
        val intent = Intent(this, LandingActivity::class.java).apply {
            putExtra("clientCode", null as String?)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }
}
