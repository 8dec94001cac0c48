/*
 * First screen on launch. It shows the system splash screen and holds a pre-draw listener on the
 * content view while three coroutines handle startup. It also offers two dialogs, a generic error
 * and an app-version prompt. The pre-draw listener is removed before either dialog is shown and
 * again in onDestroy. startupRouter, updateRouter and viewModel are internal, so the launcher
 * helpers started in onCreate can reach them, and onStop dismisses any active dialog.
 */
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
import android.os.Bundle as Arguments
import app.binding.ActivityLauncherBinding
import locale.appLocale
import analytics.AnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.launch
import p1.updateLocale
import app.launcher.LauncherEventHandler
import app.launcher.LauncherEventsLauncher
import app.launcher.LauncherPreDrawListener
import app.launcher.StartedLifecycleLauncher
import app.launcher.StartupViewModel
import app.launcher.startStateObserver
import builder.SambaErrorDialogBuilder as ErrorDialogBuilder
import insets.EdgeToEdgeDelegate
import dialogs.SambaDialog
import dialogs.SambaErrorDialog
import dialogs.SambaErrorDialogs

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    private val binding: ActivityLauncherBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLauncherBinding.inflate(layoutInflater)
    }
    /**
     * Added in onCreate, and removed in onDestroy and before each dialog, so it stops seeing draws
     * once a dialog is up.
     */
    internal val preDrawListener = LauncherPreDrawListener()

    internal val viewModel: StartupViewModel by viewModels()
    private val rootHolder: EdgeToEdgeDelegate by lazy { EdgeToEdgeDelegate(this) }

    /**
     * Two separate instances of the same handler type, so neither shares per-instance state with
     * the other.
     */
    internal val startupRouter = LauncherEventHandler(this)
    internal val updateRouter = LauncherEventHandler(this)

    var activeDialog: SambaDialog? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateLocale(newBase, appLocale(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        s_2.k()

        val activity = rootHolder.activity
        activity.enableEdgeToEdge()
        // Turning off fitsSystemWindows on the content root lets the layout draw behind the system
        // bars instead of being padded for them.
        activity.findViewById<View>(android.R.id.content).fitsSystemWindows = false

        setContentView(binding.root)
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // Refers to the platform action bar, and does nothing when the theme provides none.
        actionBar?.hide()

        // Launcher events go to the startup router, user properties to the update router.
        lifecycleScope.launch {
            startStateObserver()
        }

        // lifecycleScope and lifecycle.coroutineScope are the same scope, so all three coroutines
        // run side by side and are cancelled together on destroy.
        lifecycleScope.launch {
            StartedLifecycleLauncher(this@LauncherActivity).start()
        }

        // The loading state, through the lifecycle's coroutine scope.
        lifecycle.coroutineScope.launch {
            LauncherEventsLauncher(this@LauncherActivity).start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    fun showErrorDialog(errorMessageRes: Int, requestKey: String) {
        findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        // The dialog's result comes back to the fragment manager under requestKey.
        SambaErrorDialogs.showErrorDialog(this, supportFragmentManager, requestKey, 979, errorMessageRes)
    }

    fun showVersionDialog(requestCode: String, isMandatory: Boolean) {
        findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        // Title, description, primary action and image go through the builder's setters, and the
        // secondary and cancel actions are written straight into its argument bundle.
        ErrorDialogBuilder(SambaErrorDialog::class).apply {
            setTitle(getString(R.string.versioning_title))
            setDescription(getString(R.string.versioning_body))
            setPrimaryAction(446, getString(R.string.action_update))
            // The keys written below must match those the dialog reads from its arguments.
            val arguments = second as Arguments
            // A forced update offers no way to skip it
            if (!isMandatory) {
                arguments.putString("SambaError_secondaryActionText", getString(R.string.action_skip))
                arguments.putInt("SambaError_secondaryActionCode", 222)
            }
            // The cancel code equals the skip code (222), so closing the dialog reports the same
            // code as tapping skip; for a mandatory update, where skip is not offered, cancelling
            // still reports 222.
            arguments.putInt("SambaError_cancelActionCode", 222)
            setImage(2131231407)
            // Inside apply, this call resolves to the builder's method taking a fragment manager,
            // not to the activity's showErrorDialog(Int, String).
            showErrorDialog(supportFragmentManager, requestCode)
        }
    }

    override fun onStop() {
        super.onStop()
        // Allows for saved state; clearing the field prevents a second dismiss.
        activeDialog?.dismissAllowingStateLoss()
        activeDialog = null
    }
}
