package com.taltevio.jde.samba.ui.screens.capsulefiltering

import androidx.activity.viewModels
import com.taltevio.jde.samba.databinding.ActivityCapsuleFilteringBinding
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import host.CapsuleFilteringActivityViewModel
import screen.activityToolbarConfig

@AndroidEntryPoint
class CapsuleFilteringActivity : Hilt_CapsuleFilteringActivity<Unit, Unit>() {

    override val viewModel: CapsuleFilteringActivityViewModel by viewModels()

    override val screenName = ""

    override val toolbarConfig =
        activityToolbarConfig(this, ActivityCapsuleFilteringBinding::inflate) { }

    override val callback = Callback<Unit> { }
}
