package com.taltevio.jde.samba.ui.screens.intro

import androidx.fragment.app.viewModels
import app.intro.ScreenComposableLambda
import app.sort.CallbackAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.intro.InjectedFragment
import intro.IntroEvent
import app.intro.IntroState
import app.intro.IntroViewModel
import layouts.ComposeScreenLayout

@AndroidEntryPoint
class IntroFragment : InjectedFragment<IntroState, IntroEvent>() {

    override val viewModel: IntroViewModel by viewModels()

    /** Where the page pager reports the page shown (PageChangeDispatcher kind 0). */
    val introNavigator: IntroViewModel get() = viewModel
    override val screenName: String = ""

    /**
     * The intro screen in Compose: ScreenComposableLambda's label 0 draws each state.
     */
    override val bindingFactory = ComposeScreenLayout(ScreenComposableLambda(this, 0))

    /** The intro's events: on to welcome or landing when it ends, or its activity closes. */
    override val callback = CallbackAdapter(this, 6)

    /**
     * An empty lambda; nothing in this class calls it.
     */
    val fragmentSetup = { }
}
