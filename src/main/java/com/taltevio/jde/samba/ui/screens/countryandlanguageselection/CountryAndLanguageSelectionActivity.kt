package com.taltevio.jde.samba.ui.screens.countryandlanguageselection

import com.taltevio.jde.samba.databinding.ActivityCountryAndLanguageSelectionBinding
import core.BaseActivity
import app.core.BaseViewModel
import core.ScreenNavigator
import dagger.hilt.android.AndroidEntryPoint
import delegates.inflate

@AndroidEntryPoint
class CountryAndLanguageSelectionActivity :
    BaseActivity<Unit, Unit>() {
    /**
     * No view model is attached to this screen, so the base class has no state or events to
     * observe here.
     */
    override val viewModel: BaseViewModel<Unit, Unit>?
        get() = null

    /**
     * The empty configuration block leaves the inflated binding exactly as the layout defines it.
     */
    override val bindingDelegate = inflate(ActivityCountryAndLanguageSelectionBinding::inflate) { }
    override val navigator = ScreenNavigator<Unit, Unit> { }

    override val screenName = ""
}
