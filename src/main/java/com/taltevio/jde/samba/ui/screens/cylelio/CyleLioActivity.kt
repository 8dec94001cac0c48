package com.taltevio.jde.samba.ui.screens.cylelio

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import activitybinding.activityViewBinding
import app.belvitec.BelviTecDefaultHandler
import app.core.Callback
import app.cylelio.CyleLioInflater

/**
 * Header text is empty and both state types are Unit, so this activity holds no screen state of
 * its own.
 */
class CyleLioActivity : Hilt_CyleLioActivity<Unit, Unit>() {
    override val viewModel by viewModels<BelviTecDefaultHandler>()
    override val screenName = ""
    /**
     * The layout is built from the drink details inflater.
     */
    override val bindingDelegate = activityViewBinding(CyleLioInflater.INSTANCE_INFLATER) { }
    override val callback = Callback { }

    companion object {
        /** The drink details graph's start screen reads its drinkIdLink argument from these extras. */
        fun newIntent(context: Context, drinkIdLink: String): Intent =
            Intent(context, CyleLioActivity::class.java).putExtra("drinkIdLink", drinkIdLink)
    }
}
