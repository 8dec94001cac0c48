package com.taltevio.jde.samba.ui.screens.countryandlanguageselection

import android.content.Context
import android.content.Intent
import app.binding.ActivityCountryAndLanguageSelectionBinding
import activitybinding.activityViewBinding
import app.core.BaseViewModel
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CountryAndLanguageSelectionActivity :
    Hilt_CountryAndLanguageSelectionActivity<Unit, Unit>() {
    /**
     * No view model is attached to this screen, so the base class has no state or events to
     * observe here.
     */
    override val viewModel: BaseViewModel?
        get() = null

    /**
     * The empty configuration block leaves the inflated binding exactly as the layout defines it.
     */
    override val bindingDelegate = activityViewBinding(ActivityCountryAndLanguageSelectionBinding::inflate) { }
    override val callback = Callback { }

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
