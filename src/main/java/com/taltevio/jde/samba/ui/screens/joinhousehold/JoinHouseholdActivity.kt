/*
 * Shows the join-household layout from its binding with no view model. Its state and event types
 * are Unit and the callback does nothing, so this activity handles no events itself.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold

import activitybinding.activityViewBinding
import app.core.BaseViewModel
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityJoinHouseholdBinding

@AndroidEntryPoint
class JoinHouseholdActivity : Hilt_JoinHouseholdActivity<Unit, Unit>() {

    override val screenName: String = ""
    override val bindingDelegate = activityViewBinding(ActivityJoinHouseholdBinding::inflate) { }

    override val callback =
        Callback { }

    override val viewModel: BaseViewModel? = null
}
