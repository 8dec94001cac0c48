package com.taltevio.jde.samba.ui.screens.countryandlanguageselection

import android.content.Context
import android.content.Intent
import app.binding.ActivityCountryAndLanguageSelectionBinding
import app.core.BaseViewModel
import core.ScreenNavigator
import dagger.hilt.android.AndroidEntryPoint
import delegates.inflate

@AndroidEntryPoint
class CountryAndLanguageSelectionActivity :
    Hilt_CountryAndLanguageSelectionActivity<Unit, Unit>() {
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

    companion object {
        /**
         * Opens country and then language selection; account settings pass true when the session is
         * cleared, since they start it from inside the app rather than from a link.
         */
        fun createIntent(context: Context, isDeeplinkDisabled: Boolean): Intent =
            Intent(context, CountryAndLanguageSelectionActivity::class.java)
                .putExtra("isDeeplinkDisabled", isDeeplinkDisabled)
    }
}
