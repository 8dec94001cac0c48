/*
 * Hosts the intro layout inflated from its binding, with Unit state and event types, no view
 * model, and a callback that ignores every event.
 */
package com.taltevio.jde.samba.ui.screens.intro

import activitybinding.activityViewBinding
import app.core.BaseViewModel
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityIntroBinding

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity<Unit, Unit>() {

    override val screenName: String = ""
    override val bindingDelegate = activityViewBinding(ActivityIntroBinding::inflate) { }

    override val callback = Callback { }

    override val viewModel: BaseViewModel? = null
}
