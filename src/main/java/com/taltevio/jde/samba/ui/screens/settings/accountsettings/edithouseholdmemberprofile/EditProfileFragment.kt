package com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.taltevio.jde.samba.databinding.FragmentEditProfileBinding
import com.jdecoffee.lorbarista.R
import ui.profile.BaseHiltFragment
import core.EventHandler
import dagger.hilt.android.AndroidEntryPoint
import editprofile.EditProfileEvent
import ui.profile.EditProfileFragmentArgs
import ui.profile.EditProfileState
import ui.profile.EditProfileViewModel
import extensions.applyInsets
import extensions.createBindingProvider
import extensions.hide
import by.kirich1409.viewbindingdelegate.viewBinding
import views.hideKeyboardOnFocus

@AndroidEntryPoint
class EditProfileFragment : BaseHiltFragment<EditProfileState, EditProfileEvent>() {

    override val screenName: String = "edit_household_member_profile"

    override val viewModel by viewModels<EditProfileViewModel>()

    override val bindingProvider = createBindingProvider(R.layout.fragment_edit_profile) { state ->
        binding.etProfileImage.setText(state.name)
    }

    /**
     * Every event, whatever its type, closes the screen by navigating up.
     */
    override val eventHandler = EventHandler<EditProfileEvent> { findNavController().navigateUp() }

    private val binding by viewBinding(FragmentEditProfileBinding::bind)

    /**
     * Set by any text change, and set by the checkbox to its checked state, so unchecking the box
     * clears changes already made in the text field.
     */
    private var hasPendingChanges = false

    private val argsProvider: Lazy<EditProfileFragmentArgs> = navArgs<EditProfileFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val profileViewModel = viewModel
        // Navigation arguments are read after super.onViewCreated, when the fragment is attached.
        val args = argsProvider.value
        profileViewModel.launch(profileViewModel.workContext) {
            // The member name is loaded off the main thread through the view model's work context.
            profileViewModel.loadMemberName(args)
        }

        with(binding) {

            toolbar.hideKeyboardOnFocus()

            etProfileImage.textChangedListener = {
                hasPendingChanges = true
            }

            profileWarningCheckBox.setOnClickListener {
                // Read from the binding at click time, so the value is the state after the toggle.
                hasPendingChanges = binding.profileWarningCheckBox.isChecked
            }
        }
    }

    override fun onViewReady() {

        binding.toolbar.hide()

        binding.root.applyInsets()
    }
}
