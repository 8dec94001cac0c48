package com.taltevio.jde.samba.ui.screens.cylelio

import android.content.Context
import android.content.Intent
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
    override val screenName = ""
    /**
     * The layout is built from the drink details inflater; the dispatcher passed here and the
     * callback below are separate instances.
     */
    override val bindingDelegate = activityLayoutHolder(CyleLioInflater, ConfigDispatcher(27))
    override val callback = ConfigDispatcher(28)

    companion object {
        /** The drink details graph's start screen reads its drinkIdLink argument from these extras. */
        fun newIntent(context: Context, drinkIdLink: String): Intent =
            Intent(context, CyleLioActivity::class.java).putExtra("drinkIdLink", drinkIdLink)
    }
}
