package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress

import androidx.activity.viewModels

import base.Navigation

import com.taltevio.jde.samba.databinding.ActivityBaseBinding

import common.activityViewConfig

import descaleactivity.RenrovexPhaseProgressNavigator

import viewconfig.ViewBindingFactory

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
    override val viewConfig: ViewBindingFactory = activityViewConfig(ActivityBaseBinding::inflate) {}
    override val navigation: Navigation = Navigation {}
}
