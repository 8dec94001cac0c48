package com.taltevio.jde.samba.ui.screens.flavourprofile

import app.accountsettings.SettingsActionHandler
import activitybinding.activityViewBinding
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityFlavourProfileDetailsBinding
import flavourhost.FlavourProfileHostViewModel

@AndroidEntryPoint
class FlavourProfileDetailsActivity : Hilt_FlavourProfileDetailsActivity<Unit, Unit>() {

    override val viewModel: FlavourProfileHostViewModel by viewModels()
    override val title = ""
    override val bindingFactory =
        activityViewBinding(ActivityFlavourProfileDetailsBinding::inflate, SettingsActionHandler(7))
    override val callback = SettingsActionHandler(8)
}
