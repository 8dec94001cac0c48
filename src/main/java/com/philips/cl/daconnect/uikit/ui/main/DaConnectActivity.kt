/*
 * Hosts the onboarding flow on one screen. The lazily built Dagger component injects the flow view
 * model. onCreate then starts that model and sets the Compose content. The composable shows the
 * navigation host once uiState holds NavigationData, and it closes the activity when finishEvent
 * emits. A flag in the saved state stops a restored activity from silently starting the flow
 * again.
 */
package com.philips.cl.daconnect.uikit.ui.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import com.philips.cl.daconnect.uikit.di.DaggerDaConnectComponent
import com.philips.cl.daconnect.uikit.ui.UiKit
import app.wifi.screens.NavigationData
import app.wifi.screens.ViewModelStarter
import app.wifi.screens.ThemedContentFunction
import androidx.compose.runtime.currentComposer
import app.wifi.screens.OnboardingViewModel as DaConnectActivityViewModel
import navigation.OnboardingNavHost
import setup.ActivitySetup
import translations.LocalTranslations
import javax.inject.Inject

class DaConnectActivity : AppCompatActivity() {

    @Inject
    internal lateinit var viewModel: DaConnectActivityViewModel

    /**
     * The component is built on first access, which is the inject call in onCreate, and it binds
     * this activity.
     */
    internal val daComponent: DaConnectComponent by lazy {
        DaggerDaConnectComponent.builder().context(this).build()
    }

    @Composable
    fun ObserveStateAndNavigate() {
        // collectAsState recomposes this function whenever uiState changes.
        val viewModelState by viewModel.uiState.collectAsState()

        // A delegated value cannot be smart-cast, so an explicit cast follows. Any state other
        // than NavigationData shows no screen.
        if (viewModelState is NavigationData) {
            OnboardingNavHost(
                null,
                (viewModelState as NavigationData).startDestination
            )
        }

        // The Unit key starts the collection once while the function stays in composition. Each
        // emission finishes the activity.
        LaunchedEffect(Unit) {
            viewModel.finishEvent.collect { finish() }
        }
    }

    @Composable
    fun ThemedContent() {
        // Screens below this read UiKit.translations through LocalTranslations.
        CompositionLocalProvider(
            LocalTranslations provides UiKit.translations,
        ) {
            ObserveStateAndNavigate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel is set before the initialized
        // check below.
        daComponent.inject(this)
        super.onCreate(savedInstanceState)
        // This is true only when the activity is restored from a state written by
        // onSaveInstanceState.
        val screenInitializationAlreadyTriggered =
            savedInstanceState?.getBoolean("KEY_SCREEN_INITIALIZATION_ALREADY_TRIGGERED", false)
                ?: false

        // A restored activity whose view model reports initialized as null (for example, after the
        // process was recreated) is closed instead of being restarted at the first screen.
        if (viewModel.initialized == null && screenInitializationAlreadyTriggered) {
            finish()
            return
        }

        // A fresh start picks the first screen from the flows and the appliance handed over.
        ViewModelStarter(this).start()
        ActivitySetup.prepare()

        enableEdgeToEdge()
        setContent {
            // The content in the kit's theme from the intent (EXTRA_THEME_CONFIG).
            ThemedContentFunction(this, 2).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.deleteDevice()
        // This clears the active flag so that UiKit.start accepts a new flow.
        UiKit.setUIKitNotActive()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is read back in onCreate as screenInitializationAlreadyTriggered.
        outState.putBoolean("KEY_SCREEN_INITIALIZATION_ALREADY_TRIGGERED", true)
    }
}
