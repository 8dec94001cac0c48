package com.taltevio.jde.samba.ui.screens.welcome.getstarted

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.fragment.app.viewModels
import app.connect.getstarted.ConnectFragmentBase
import app.connect.getstarted.ConnectGetStartedEvent
import app.connect.getstarted.ConnectGetStartedState
import app.connect.getstarted.ConnectGetStartedViewModel
import app.core.Callback
import app.cyrivik.EventDispatcher
import content.LayoutStateHolder
import layouts.ScreenLayout
import theme.AppTheme
import theme.ThemeKey

/**
 * Compose-based first step of the connect flow; the button sends NextStep to the view model.
 */
internal class ConnectGetStartedFragment :
    ConnectFragmentBase<
        ConnectGetStartedState,
        ConnectGetStartedEvent,
    >() {

    override val viewModel: ConnectGetStartedViewModel by viewModels()

    override val screenName: String = "prepare_for_setup"
    /** The view model's NextStep goes on to the plug-in step. */
    override val callback: Callback = EventDispatcher(this, 10)

    /** The button's action: NextStep to the view model. */
    private val nextStepListener = Callback {
        viewModel.executeAction(ConnectGetStartedEvent.NextStep)
    }

    override val bindingFactory: ScreenLayout
        get() = stateHolder
    /**
     * The content lambda reads isSystemInDarkTheme inside composition, so the theme follows the
     * system setting each time it recomposes.
     */
    private val stateHolder = LayoutStateHolder(
        this,
        content = {
            AppTheme(themeKey = ThemeKey.CONNECT, isDarkTheme = isSystemInDarkTheme()) {
                GetStartedScreen(
                    nextStep = {
                        nextStepListener.invoke(Unit)
                    },
                )
            }
        },
    )
}
