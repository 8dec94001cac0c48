package com.taltevio.jde.samba.ui.screens.flavourprofile

import app.accountsettings.SettingsActionHandler
import activitybinding.activityViewBinding
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityFlavourProfileDetailsBinding
import flavourhost.FlavourProfileHostViewModel

@AndroidEntryPoint
class FlavourProfileDetailsActivity : Hilt_FlavourProfileDetailsActivity<Unit, Unit>() {

    override val viewModel: FlavourProfileHostViewModel by viewModels()
    override val screenName = ""
    override val bindingDelegate =
        activityViewBinding(ActivityFlavourProfileDetailsBinding::inflate, SettingsActionHandler(7))
    override val callback = SettingsActionHandler(8)

    companion object {
        fun createIntent(context: Context, isQuizResult: Boolean, isComingFromIntro: Boolean): Intent =
            Intent(context, FlavourProfileDetailsActivity::class.java)
                .putExtra("isQuizResult", isQuizResult)
                .putExtra("isComingFromIntro", isComingFromIntro)
    }
}
