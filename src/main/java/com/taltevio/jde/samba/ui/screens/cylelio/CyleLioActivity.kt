package com.taltevio.jde.samba.ui.screens.cylelio

import androidx.activity.viewModels
import com.taltevio.jde.samba.data.remote.config.ConfigDispatcher
import drinkactivity.DrinkDetailsActivityViewModel
import app.cylelio.CyleLioInflater
import layouts.activityLayoutHolder

/**
 * Header text is empty and both state types are Unit, so this activity holds no screen state of
 * its own.
 */
class CyleLioActivity : Hilt_CyleLioActivity<Unit, Unit>() {
    override val viewModel by viewModels<DrinkDetailsActivityViewModel>()
    override val headerText = ""
    /**
     * The layout is built from the drink details inflater; the dispatcher passed here and the
     * callback below are separate instances.
     */
    override val layoutHolder = activityLayoutHolder(CyleLioInflater, ConfigDispatcher(27))
    override val callback = ConfigDispatcher(28)
}
