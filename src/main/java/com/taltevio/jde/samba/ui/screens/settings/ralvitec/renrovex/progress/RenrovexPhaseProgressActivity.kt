package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress

import androidx.activity.viewModels

import activitybinding.activityViewBinding
import app.core.Callback

import com.taltevio.jde.samba.databinding.ActivityBaseBinding


import descaleactivity.RenrovexPhaseProgressNavigator


/**
 * Activity host for the renrovex phase progress screens; it has no screen name and navigation does
 * nothing, so the fragments handle all flow.
 */
class RenrovexPhaseProgressActivity :
    Hilt_RenrovexPhaseProgressActivity<Unit, Unit>() {

    companion object {
        /**
         * Shared start index, 0, for callers of this activity.
         */
        const val defaultIndex = 0
    }

    override val screenName: String
        get() = ""
    override val viewModel: RenrovexPhaseProgressNavigator by viewModels()
    override val bindingDelegate = activityViewBinding(ActivityBaseBinding::inflate) {}
    override val callback: Callback = Callback {}
}
