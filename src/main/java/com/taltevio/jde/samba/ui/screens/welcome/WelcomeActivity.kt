/*
 * Hosts the ActivityWelcomeBinding layout with no view model, an empty screen name and a callback
 * that does nothing.
 */
package com.taltevio.jde.samba.ui.screens.welcome

import activitybinding.activityViewBinding
import app.core.BaseViewModel
import app.core.Callback
import app.binding.ActivityWelcomeBinding

class WelcomeActivity : Hilt_WelcomeActivity<Unit, Unit>() {

    override val screenName: String = ""

    override val bindingDelegate = activityViewBinding(ActivityWelcomeBinding::inflate) { }

    override val callback = Callback { }

    override val viewModel: BaseViewModel?
        get() = null
}
