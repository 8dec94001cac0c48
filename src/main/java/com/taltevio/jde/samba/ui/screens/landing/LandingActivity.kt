/*
 * Entry screen that offers email and Google sign-in. attachBaseContext first wraps the context
 * with the app locale. onCreate then sets up edge-to-edge, collects the view model's flows into
 * two LandingRouter instances, passes the intent's client code to the view model and forwards both
 * login buttons' clicks. Each onResume logs the screen, and each onStop dismisses and forgets any
 * active dialog.
 */
package com.taltevio.jde.samba.ui.screens.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityLandingBinding
import locale.appLocale
import analytics.AnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.launch
import p1.updateLocale
import app.landing.LandingRouter
import app.landing.OnboardingCoordinator
import kotlinx.coroutines.flow.merge
import insets.EdgeToEdgeDelegate
import dialogs.SambaDialog
import reactive.colorBackgroundSystemBars

@AndroidEntryPoint
class LandingActivity: Hilt_LandingActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Not synchronized; the first read, in onCreate, inflates the layout.
     */
    private val binding: ActivityLandingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLandingBinding.inflate(layoutInflater)
    }
    internal val viewModel: OnboardingCoordinator by viewModels()
    private val rootHolder: EdgeToEdgeDelegate by lazy { EdgeToEdgeDelegate(this) }
    /**
     * This instance and navigator are separate objects: deepLinkRouter only receives screenFlow,
     * while navigator receives the events and the merged analytics flows.
     */
    private val deepLinkRouter =
        LandingRouter(this)

    private val navigator: LandingRouter = LandingRouter(this)

    var activeDialog: SambaDialog? = null

    /**
     * The wrapped context becomes the base before any resources are read, so the activity's
     * strings come from the app locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateLocale(newBase, appLocale(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = rootHolder.activity
        activity.enableEdgeToEdge()
        // Turning off fitsSystemWindows on the content root stops it from padding itself for the
        // system bars, so the layout can draw behind them.
        activity.findViewById<View>(android.R.id.content).fitsSystemWindows = false
        setContentView(binding.root)

        // collect suspends for as long as the flow lives, so each flow gets its own coroutine to
        // run alongside the others; lifecycleScope cancels all of them when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.screenFlow.collect(deepLinkRouter)
        }

        lifecycleScope.launch {
            viewModel.eventFlow.collect(navigator)
        }

        lifecycleScope.launch {
            // merge sends emissions from both flows to the one collector in arrival order.
            merge(viewModel.analyticsFlow, viewModel.userPropertyFlow).collect(navigator)
        }

        binding.root.colorBackgroundSystemBars()

        // Runs on every onCreate, including recreation, and receives null when the extra is
        // missing or was set to null.
        viewModel.onClientCode(intent.getStringExtra("clientCode"))
        binding.zoAppButtonEmailAuthorize.setOnClickListener {
            viewModel.onEmailLoginClick()
        }
        binding.zoAppButtonGoogleAuthorize.setOnClickListener {
            viewModel.onGoogleLoginClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // In onResume rather than onCreate, so every return to the foreground is logged again.
        analyticsManager.trackScreen("app_landing")
    }

    override fun onStop() {
        super.onStop()
        // The state may already be saved by this point, where a plain dismiss would throw;
        // clearing the field avoids dismissing twice.
        activeDialog?.dismissAllowingStateLoss()
        activeDialog = null
    }

    companion object {
        /**
         * The client code goes in as an extra even when null, so the screen sees the key as
         * present.
         */
        fun newIntent(context: Context, clientCode: String?): Intent =
            Intent(context, LandingActivity::class.java).putExtra("clientCode", clientCode)
    }
}
