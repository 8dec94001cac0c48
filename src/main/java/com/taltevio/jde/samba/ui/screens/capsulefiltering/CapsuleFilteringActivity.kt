/*
 * Wires a view model obtained with viewModels(), a binding delegate and a no-op Callback into the
 * generic Hilt base class, with Unit for both type arguments.
 */
package com.taltevio.jde.samba.ui.screens.capsulefiltering

import androidx.activity.viewModels
import activitybinding.activityViewBinding
import app.binding.ActivityCapsuleFilteringBinding
import app.dorbevik.ActivityCapsuleFilteringInflater
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import host.CapsuleFilteringActivityViewModel

@AndroidEntryPoint
class CapsuleFilteringActivity : Hilt_CapsuleFilteringActivity<Unit, Unit>() {

    override val viewModel: CapsuleFilteringActivityViewModel by viewModels()

    override val screenName = ""

    /**
     * Casts the inflater's result to the binding type, and the trailing lambda does nothing with
     * the bound views.
     */
    override val bindingDelegate =
        activityViewBinding({ ActivityCapsuleFilteringInflater(it) as ActivityCapsuleFilteringBinding }) { }

    override val callback = Callback { }
}
