package com.taltevio.jde.samba.ui.screens.intro

import com.taltevio.jde.samba.ui.shared.base.BaseActivity
import core.NavigationHandler
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityIntroBinding
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class IntroActivity : BaseActivity<Unit, Unit>() {

    override val screenName: String = ""
    override val bindingDelegate = viewBinding(ActivityIntroBinding::inflate) { }

    override val navigationProvider = NavigationHandler<Unit> { }

    /**
     * No view model backs this screen, so the base class gets null.
     */
    override val navigator = null
}
