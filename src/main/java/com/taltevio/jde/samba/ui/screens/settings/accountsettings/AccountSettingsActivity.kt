package com.taltevio.jde.samba.ui.screens.settings.accountsettings

import androidx.activity.viewModels
import com.taltevio.jde.samba.databinding.ActivityAccountSettingsBinding
import core.EventHandler
import dagger.hilt.android.AndroidEntryPoint
import screen.activityBindingProvider
import state.ActivityViewModel

/**
 * Hosts the account settings screens; it has no state or events of its own, so both type arguments
 * are Unit.
 */
@AndroidEntryPoint
class AccountSettingsActivity : Hilt_AccountSettingsActivity<Unit, Unit>() {

    override val screenName: String = ""

    override val bindingProvider = activityBindingProvider(ActivityAccountSettingsBinding::inflate) { }

    override val viewModel by viewModels<ActivityViewModel>()

    /**
     * Unit events carry nothing, so the handler does nothing.
     */
    override val eventHandler = EventHandler<Unit> { }
}
