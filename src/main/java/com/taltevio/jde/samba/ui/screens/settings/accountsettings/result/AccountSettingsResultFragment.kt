/*
 * Shows a one-off confirmation screen for an account settings outcome. The navigation arguments
 * carry an AccountSettingsResult and a member name, which onViewCreated wraps in
 * AccountSettingsContent and passes to viewModel.setErrorMessage. The screenLayout block casts its
 * content to AccountSettingsContent and fills the illustration's title and description from it.
 * The OK button calls onNavigateUpToHome, and back presses are swallowed while the view exists.
 */
package com.taltevio.jde.samba.ui.screens.settings.accountsettings.result

import app.accountsettings2.AccountSettingsContent
import app.accountsettings2.AccountSettingsResultEvent
import app.accountsettings2.AccountSettingsResultFragmentArgs
import app.accountsettings2.AccountSettingsResultBase
import app.accountsettings2.InjectableSettingsFragment
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.FragmentAccountSettingsResultBinding
import com.jdecoffee.lorbarista.R
import app.core.Callback
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.applyWindowInsets
import app.marker.screenLayout

class AccountSettingsResultFragment :
    InjectableSettingsFragment<AccountSettingsContent,
        AccountSettingsResultEvent>() {

    private val args by navArgs<AccountSettingsResultFragmentArgs>()

    val binding by viewBinding(FragmentAccountSettingsResultBinding::bind)

    override val viewModel: AccountSettingsResultBase by viewModels()

    override val screenName: String = ""

    // Back navigation is blocked while the result is shown.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = Unit
    }

    override val bindingFactory = screenLayout(R.layout.fragment_account_settings_result) { content ->
        val state = content as AccountSettingsContent
        // Every title gets memberName as a format argument. Only a title with a placeholder uses
        // it, because String formatting ignores extra arguments.
        binding.descriptiveIllustration.title = getString(state.result.titleRes, state.memberName)
        // A 0 description (MEMBER_PROFILE_REMOVAL_SUCCESSFUL) becomes empty text instead of
        // reaching getString, which throws for id 0.
        binding.descriptiveIllustration.description =
            if (state.result.descriptionRes != 0) getString(state.result.descriptionRes) else ""
    }

    /**
     * When invoked, the callback closes the whole hosting activity rather than popping one screen.
     */
    override val callback = Callback { requireActivity().finish() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okButton.setOnClickListener {
            viewModel.onNavigateUpToHome()
        }
        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        // If the view model already holds a value, for example after the view is recreated, the
        // arguments are not pushed again.
        if (viewModel.errorMessageFlow.value != null) {
            return
        }
        viewModel.setErrorMessage(AccountSettingsContent(args.result, args.memberName))
    }

    override fun onViewReady() {
        binding.root.applyWindowInsets()
    }
}
