package com.taltevio.jde.samba.ui.screens.welcome

import app.core.BaseViewModel
import base.EventHandler
import com.taltevio.jde.samba.data.remote.config.ScreenCallbacks
import app.binding.ActivityWelcomeBinding
import common.activityViewContent
import viewcontent.ActivityScreenContent

/**
 * Activity with no state, no events and no view model; it only inflates its layout and wires
 * callbacks.
 */
class WelcomeActivity : Hilt_WelcomeActivity<Unit, Unit>() {

    /**
     * Empty screen name, unlike the named fragment screens.
     */
    override val screenName: String = ""

    override val layoutContent: ActivityScreenContent =
        activityViewContent(this, ActivityWelcomeBinding::inflate, ScreenCallbacks(15))

    override val eventHandler: EventHandler = ScreenCallbacks(16)

    /**
     * A getter rather than a stored value, always returning null.
     */
    override val viewModel: BaseViewModel?
        get() = null
}
