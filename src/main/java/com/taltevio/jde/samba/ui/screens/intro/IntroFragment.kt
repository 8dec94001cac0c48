package com.taltevio.jde.samba.ui.screens.intro

import androidx.fragment.app.viewModels
import app.intro.ScreenComposableLambda
import core.NavigationHandler
import dagger.hilt.android.AndroidEntryPoint
import app.intro.InjectedFragment
import intro.IntroEvent
import app.intro.IntroState
import app.intro.IntroViewModel

@AndroidEntryPoint
class IntroFragment : InjectedFragment<IntroState, IntroEvent>() {

    override val navigator: IntroViewModel by viewModels()
    override val screenName: String = ""

    /**
     * The lambda passed to it is empty, and the 0 is passed as it stands.
     */
    override val bindingDelegate = ScreenComposableLambda(this, { }, 0)

    override val navigationProvider = NavigationHandler<IntroEvent> { }

    /**
     * An empty lambda; nothing in this class calls it.
     */
    val fragmentSetup = { }
}
