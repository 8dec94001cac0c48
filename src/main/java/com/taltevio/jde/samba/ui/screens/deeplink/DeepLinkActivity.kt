/*
 * Handles an incoming link by reading its URI, choosing one navigation event and passing it to
 * DeepLinkNavigation. It also reacts to what that view model emits through three collectors.
 * onCreate starts the collectors before it hands over the event, and lifecycleScope cancels them
 * when the activity is destroyed.
 */
package com.taltevio.jde.samba.ui.screens.deeplink

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.ui.deeplink.DeepLinkEventHandler
import app.ui.deeplink.DeepLinkNavigation
import deeplink.NavigateToCoffeeReorder
import deeplink.NavigateToHome
import app.ui.deeplink.NavigateToLanding
import deeplink.NavigateToProfileChange
import javax.inject.Inject
import kotlinx.coroutines.launch
import locale.LocaleManager
import app.ui.util2.withLocale

@AndroidEntryPoint
class DeepLinkActivity : Hilt_DeepLinkActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsLogger

    private val viewModel: DeepLinkNavigation by viewModels()

    private val stateHandler = DeepLinkEventHandler(this)
    private val eventHandler = DeepLinkEventHandler(this)
    private val errorHandler = DeepLinkEventHandler(this)

    /**
     * The base context is wrapped with the current locale before the activity attaches to it, so
     * its resources resolve in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = newBase.withLocale(LocaleManager.getCurrentLocale(newBase))
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            viewModel.analyticsFlow.collect { stateHandler.onResult(it) }
        }
        lifecycleScope.launch {
            viewModel.eventFlow.collect { eventHandler.invoke(it) }
        }
        lifecycleScope.launch {
            viewModel.userPropertyFlow.collect { errorHandler.onItem(it) }
        }

        // With no URI, toString() yields the text "null", so none of the checks below match and
        // the link falls through to NavigateToHome.
        val data = intent.data.toString()
        val code = intent.data?.getQueryParameter("code")
        val isProfileChange =
            data.contains("editProfile") ||
                data.contains("changePassword") || data.contains("withdrawConsent")
        val isCoffeeReorder = data.contains("coffeeReorderNotification")

        // Order sets priority, and a code query parameter wins over every other check. For
        // example, a URI holding editProfile and code=abc yields NavigateToLanding("abc"). The
        // substring checks match anywhere in the URI.
        val t = when {
            code != null -> NavigateToLanding(code)
            isProfileChange -> NavigateToProfileChange()
            isCoffeeReorder -> NavigateToCoffeeReorder()
            else -> NavigateToHome()
        }
        viewModel.handleEvent(t)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
