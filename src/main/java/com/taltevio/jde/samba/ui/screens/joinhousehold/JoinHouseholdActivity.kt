package com.taltevio.jde.samba.ui.screens.joinhousehold

import com.taltevio.jde.samba.ui.shared.base.BaseActivity
import core.NavigationHandler
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityJoinHouseholdBinding
import util.viewBinding

@AndroidEntryPoint
class JoinHouseholdActivity : BaseActivity<Unit, Unit>() {

    override val screenName: String = ""
    override val bindingDelegate = viewBinding(ActivityJoinHouseholdBinding::inflate) { }

    override val navigationProvider =
        NavigationHandler<Unit> { }

    /**
     * There is no view model here, so the base class gets null.
     */
    override val navigator = null
}
