/*
 * Hosts the machine settings screens as a Hilt entry point. It has no state or events of its own,
 * since both type parameters are Unit. It inflates its layout through view binding, gets a
 * MachineSettingsActivityViewModel and has an empty callback.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec

import androidx.activity.viewModels
import activitybinding.activityViewBinding
import com.taltevio.jde.samba.databinding.ActivityRalviTecBinding
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import settingsactivity.MachineSettingsActivityViewModel

@AndroidEntryPoint
class RalviTecActivity : Hilt_RalviTecActivity<Unit, Unit>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val screenName: String = ""

    override val viewModel: MachineSettingsActivityViewModel by viewModels()

    override val bindingDelegate = activityViewBinding(ActivityRalviTecBinding::inflate) { }

    override val callback = Callback { }

}
