package com.taltevio.jde.samba.ui.screens.launcher

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import h.s_2
import app.binding.ActivityLauncherBinding
import locale.appLocale
import jc.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import p1.updateLocale
import app.launcher.LauncherRouter
import app.launcher.LauncherViewModel
import app.launcher.SplashPreDrawListener
import wa.ErrorDialogBuilder
import insets.EdgeToEdgeDelegate
import dialogs.SambaDialog
import dialogs.SambaErrorDialog
import dialogs.showSambaErrorDialog

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val binding: ActivityLauncherBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLauncherBinding.inflate(layoutInflater)
    }
    private val preDrawListener = SplashPreDrawListener()

    private val viewModel: LauncherViewModel by viewModels()
    private val rootHolder: EdgeToEdgeDelegate by lazy { EdgeToEdgeDelegate(this) }

    private val startupRouter = LauncherRouter(this)
    private val updateRouter = LauncherRouter(this)

    private var activeDialog: SambaDialog? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateLocale(newBase, appLocale(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate so it takes over the launch
        // theme.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // Runs after super.onCreate but before any content is set.
        s_2.k()

        val activity = rootHolder.activity
        activity.enableEdgeToEdge()
        activity.findViewById<View>(android.R.id.content).fitsSystemWindows = false

        setContentView(binding.root)
        // The pre-draw listener keeps the first frame, and so the splash, waiting until it lets
        // drawing proceed.
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnPreDrawListener(preDrawListener)
        actionBar?.hide()

        lifecycleScope.launch {
            viewModel.uiState.collect(startupRouter)
        }

        lifecycleScope.launch {
            viewModel.navigation.collect(updateRouter)
        }

        // Same collection as the other two, through the lifecycle's coroutine scope.
        lifecycle.coroutineScope.launch {
            viewModel.uiEffect.collect { effect -> effect.handle(this@LauncherActivity) }
        }
    }

    /**
     * The listener is removed again on destroy so the observer holds no reference past this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    fun showErrorDialog(requestCode: Int, message: String?) {
        // Drops the pre-draw hold first so the frame behind the dialog can draw and the dialog
        // becomes visible.
        findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        showSambaErrorDialog(this, supportFragmentManager, message, 979, requestCode)
    }

    fun showVersionDialog(message: String?, required: Boolean) {
        // As with the error dialog, the splash hold is released before showing anything.
        findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        ErrorDialogBuilder(SambaErrorDialog::class).apply {
            title(getString(R.string.versioning_title))
            message(getString(R.string.versioning_body))
            primaryAction(446, getString(R.string.action_update))
            // A forced update offers no way to skip it
            if (!required) {
                arguments.putString("SambaError_secondaryActionText", getString(R.string.action_skip))
                arguments.putInt("SambaError_secondaryActionCode", 222)
            }
            // Cancelling uses the same code as skipping, so a forced update still reports a cancel
            // the same way.
            arguments.putInt("SambaError_cancelActionCode", 222)
            icon(2131231407)
            show(supportFragmentManager, message)
        }
    }

    override fun onStop() {
        super.onStop()
        activeDialog?.dismissAllowingStateLoss()
        activeDialog = null
    }
}
