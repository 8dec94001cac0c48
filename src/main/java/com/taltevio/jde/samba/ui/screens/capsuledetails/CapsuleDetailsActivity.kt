package com.taltevio.jde.samba.ui.screens.capsuledetails

import androidx.activity.viewModels
import app.capsule.CapsuleDetailsBindingInflater
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import layout.activityLayout
import state.StateViewModel

/**
 * Hosts the capsule details screen; its own state and callback are empty because the fragment does
 * the work.
 */
@AndroidEntryPoint
class CapsuleDetailsActivity : Hilt_CapsuleDetailsActivity<Unit, Unit>() {
    override val title: String = ""
    override val viewModel: StateViewModel by viewModels()
    override val bindingFactory = activityLayout(CapsuleDetailsBindingInflater.INFLATER) { }
    override val callback: Callback = Callback { }

    companion object {
        /**
         * Shared constant exposed to other code through the companion object.
         */
        const val DEFAULT_VALUE = 0
    }
}
