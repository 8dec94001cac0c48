package com.taltevio.jde.samba.ui.screens.settings.ralvitec.maintenancetips

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import layouts.ComposeScreenLayout
import app.intro.ScreenComposableLambda
import maintenance.MaintenanceTipsState
import maintenance.MaintenanceTipsViewModel
import app.ui.base.MviFragment
import app.core.Callback

@AndroidEntryPoint
internal class MaintenanceTipsFragment : MviFragment<MaintenanceTipsState, Unit>() {

    override val viewModel: MaintenanceTipsViewModel by viewModels()

    // The screen emits no events, so there is nothing to navigate on.
    override val callback: Callback = Callback { }

    /**
     * This name identifies the screen in tracking and should stay stable.
     */
    override val screenName: String = "maintenance_tips"

    /** The tips screen in Compose: ScreenComposableLambda's label 3 draws the state, with back leaving the screen. */
    override val bindingFactory = ComposeScreenLayout(ScreenComposableLambda(this, 3))
}
