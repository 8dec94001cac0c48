package com.taltevio.jde.samba.ui.screens.settings.ralvitec.maintenancetips

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fragmentcontent.ComposeFragmentContent
import maintenance.MaintenanceTipsState
import maintenance.MaintenanceTipsViewModel
import app.ui.base.MviFragment
import mvi.Navigator

@AndroidEntryPoint
class MaintenanceTipsFragment : MviFragment<MaintenanceTipsState, Unit>() {

    override val viewModel: MaintenanceTipsViewModel by viewModels()

    // The screen emits no events, so there is nothing to navigate on.
    override val navigator: Navigator<Unit> = Navigator { }

    /**
     * This name identifies the screen in tracking and should stay stable.
     */
    override val screenName: String = "maintenance_tips"

    override val content =
        ComposeFragmentContent(this) {
            MaintenanceTipsScreen(
                viewModel = viewModel,
                navigator = navigator,
            )
        }
}
