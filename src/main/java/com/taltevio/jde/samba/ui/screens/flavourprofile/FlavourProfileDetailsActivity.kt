/*
 * Hosts the flavour profile details screen with a host view model, an empty screen name, and empty
 * binding and callback bodies. createIntent is how callers pass the screen's two mode flags.
 */
package com.taltevio.jde.samba.ui.screens.flavourprofile

import activitybinding.activityViewBinding
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityFlavourProfileDetailsBinding
import flavourhost.FlavourProfileHostViewModel

@AndroidEntryPoint
class FlavourProfileDetailsActivity : Hilt_FlavourProfileDetailsActivity<Unit, Unit>() {

    override val viewModel: FlavourProfileHostViewModel by viewModels()
    override val screenName = ""
    override val bindingDelegate =
        activityViewBinding(ActivityFlavourProfileDetailsBinding::inflate) { }
    override val callback = Callback { }

    companion object {
        /**
         * The extra keys must match the strings FlavourProfileDetailsFragment reads from its
         * activity's intent, or both flags fall back to false.
         */
        fun createIntent(context: Context, isQuizResult: Boolean, isComingFromIntro: Boolean): Intent =
            Intent(context, FlavourProfileDetailsActivity::class.java)
                .putExtra("isQuizResult", isQuizResult)
                .putExtra("isComingFromIntro", isComingFromIntro)
    }
}
