/*
 * Provides the Hilt-injected activity that hosts account settings; its base takes Unit for both
 * type parameters, its binding setup block is empty and its callback does nothing.
 */
package com.taltevio.jde.samba.ui.screens.settings.accountsettings

import activitybinding.activityViewBinding
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.core.Callback
import com.taltevio.jde.samba.databinding.ActivityAccountSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import state.ActivityViewModel

@AndroidEntryPoint
class AccountSettingsActivity : Hilt_AccountSettingsActivity<Unit, Unit>() {

    override val screenName: String = ""

    override val bindingDelegate = activityViewBinding(ActivityAccountSettingsBinding::inflate) { }

    override val viewModel by viewModels<ActivityViewModel>()

    override val callback = Callback { }

    companion object {
        /**
         * Builds an explicit Intent aimed at this class, so a caller needs only a Context; no
         * extras are added.
         */
        fun createIntent(context: Context): Intent = Intent(context, AccountSettingsActivity::class.java)
    }
}
