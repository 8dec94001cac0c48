package com.taltevio.jde.samba.ui.screens.welcome.getstarted

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.fragment.app.viewModels
import app.connect.getstarted.ConnectFragmentBase
import app.connect.getstarted.ConnectGetStartedEvent
import app.connect.getstarted.ConnectGetStartedState
import app.connect.getstarted.ConnectGetStartedViewModel
import app.core.BaseViewModel
import app.core.Callback
import content.LayoutRes
import content.LayoutStateHolder
import theme.AppTheme
import theme.ThemeKey

/**
 * Compose-based first step of the connect flow; the button and the inherited callback both send
 * NextStep to the view model.
 */
internal class ConnectGetStartedFragment :
    ConnectFragmentBase<
        ConnectGetStartedState,
        ConnectGetStartedEvent,
    >() {

    private val viewModel: ConnectGetStartedViewModel by viewModels()
    override val navigator: BaseViewModel
        get() = viewModel

    override val screenName: String = "prepare_for_setup"
    override val callback: Callback
        get() = nextStepListener

    /**
     * Shared by the base class callback and the button lambda, so both entry points send the same
     * NextStep event.
     */
    private val nextStepListener = Callback {
        viewModel.executeAction(ConnectGetStartedEvent.NextStep)
    }

    override val bindingDelegate: LayoutRes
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
                        nextStepListener.invoke()
                    },
                )
            }
        },
    )
}
